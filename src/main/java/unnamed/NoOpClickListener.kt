package unnamed

import android.view.View

/** Swallows taps so they do not reach the views below (overlays, sheet backgrounds). */
class NoOpClickListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {}
}
