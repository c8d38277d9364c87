package unnamed

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Watches the view's visible frame and reports whether the soft keyboard covers part of it.
 * Reports only changes, and only while enabled.
 */
class LayoutChangeListener(
    private val view: View,
    private val onKeyboardChanged: (Boolean) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {

    var isEnabled: Boolean = false

    private var shown: Boolean? = null
    private val frame = Rect()

    override fun onGlobalLayout() {
        if (!isEnabled) return
        val rootHeight = view.rootView.height
        if (rootHeight == 0) return
        view.getWindowVisibleDisplayFrame(frame)
        // More than 15% of the window hidden from below is taken for the keyboard.
        val keyboardShown = rootHeight - frame.bottom > rootHeight * 0.15f
        if (keyboardShown != shown) {
            shown = keyboardShown
            onKeyboardChanged(keyboardShown)
        }
    }
}
