package unnamed

import android.view.View
import ru.talvira.api.model.ApiMapPartner
import ru.talvira.app.screens.pharmacies.AMapScreen

/**
 * Chips of the map (AMapScreen) that open a sheet: 5 the partner (pharmacy network) choice over
 * [payload] = the partners by id; 4 the filter counter, which opens the pharmacy list.
 */
class PartnerOptionClick(private val kind: Int, private val screen: AMapScreen, private val payload: Any?) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            5 -> screen.onPartnerFilterClick("map", (payload as Map<*, *>).values)
            else -> screen.onPharmacyListRequest("filters")
        }
    }
}
