package unnamed

import android.view.View
import android.view.ViewTreeObserver

/** Runs [action] once, on the first layout pass of [view], then stops listening. */
class LayoutReadyListener(
    private val view: View,
    private val action: () -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        action()
    }
}
