package unnamed

import androidx.core.widget.NestedScrollView

/**
 * Scrolls the view down to its end over 800 ms (the notification request screen shows its
 * lower part this way). The other version's NotificationRequestV2Screen has the same nested class.
 */
class ScrollToBottomRunnable(private val view: NestedScrollView) : Runnable {
    override fun run() {
        view.smoothScrollTo(0, view.bottom, 800)
    }
}
