package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object ViewUtils {

    /**
     * The view draws under the navigation bar and keeps its content above it with bottom padding.
     */
    fun enableEdgeToEdge(view: View) {
        setInsetsListener(view, bottom = WindowInsetKind.Padding, types = WindowInsetsCompat.Type.navigationBars())
    }

    /**
     * Applies the insets of the given types to each side as that side's kind says. The view's own
     * padding and margins at the time of the call are kept underneath.
     */
    fun setInsetsListener(
        view: View,
        left: WindowInsetKind = WindowInsetKind.None,
        top: WindowInsetKind = WindowInsetKind.None,
        right: WindowInsetKind = WindowInsetKind.None,
        bottom: WindowInsetKind = WindowInsetKind.None,
        types: Int = WindowInsetsCompat.Type.systemBars()
    ) {
        val padLeft = view.paddingLeft
        val padTop = view.paddingTop
        val padRight = view.paddingRight
        val padBottom = view.paddingBottom
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams
        val marginLeft = params?.leftMargin ?: 0
        val marginTop = params?.topMargin ?: 0
        val marginRight = params?.rightMargin ?: 0
        val marginBottom = params?.bottomMargin ?: 0
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val bars = insets.getInsets(types)
            fun pad(kind: WindowInsetKind, inset: Int) = if (kind == WindowInsetKind.Padding) inset else 0
            fun margin(kind: WindowInsetKind, inset: Int) = if (kind == WindowInsetKind.Margin) inset else 0
            v.setPadding(
                padLeft + pad(left, bars.left),
                padTop + pad(top, bars.top),
                padRight + pad(right, bars.right),
                padBottom + pad(bottom, bars.bottom)
            )
            (v.layoutParams as? ViewGroup.MarginLayoutParams)?.let { lp ->
                lp.setMargins(
                    marginLeft + margin(left, bars.left),
                    marginTop + margin(top, bars.top),
                    marginRight + margin(right, bars.right),
                    marginBottom + margin(bottom, bars.bottom)
                )
                v.layoutParams = lp
            }
            insets
        }
        view.requestApplyInsets()
    }
}

/** ViewUtils.setInsetsListener for the system bars, as an extension. */
fun View.applyInsets(
    left: WindowInsetKind = WindowInsetKind.None,
    top: WindowInsetKind = WindowInsetKind.None,
    right: WindowInsetKind = WindowInsetKind.None,
    bottom: WindowInsetKind = WindowInsetKind.None
) = ViewUtils.setInsetsListener(this, left, top, right, bottom)
