package unnamed

import android.view.View
import ru.talvira.app.screens.pharmacies.AMapScreen

/**
 * Taps of the map screen (AMapScreen) with two captured values: 9 the "nothing in view" notice
 * (first = the notice) is hidden; 7 the map kind button (first = the screen) opens the pharmacy list.
 */
class PairClick(private val kind: Int, private val first: Any, private val second: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            9 -> (first as View).visibility = View.GONE
            else -> (first as AMapScreen).onPharmacyListRequest("map")
        }
    }
}
