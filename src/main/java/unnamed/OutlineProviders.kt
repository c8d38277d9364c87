package unnamed

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** Shared outline providers for clipping views. */
object OutlineProviders {
    /** All four corners rounded by 12 dp. */
    @JvmField
    val roundedOutline: Lazy<ViewOutlineProvider> = lazy {
        object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, dpToPx(12).toFloat())
            }
        }
    }
}
