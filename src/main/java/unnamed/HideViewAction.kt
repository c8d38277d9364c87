package unnamed

import android.view.View

/** Hides [view] when run (a delayed action of AppScreen.postDelayed). */
class HideViewAction(private val view: View) : () -> Unit {
    override fun invoke() {
        view.visibility = View.GONE
    }
}
