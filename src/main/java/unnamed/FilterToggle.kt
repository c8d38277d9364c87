package unnamed

import android.view.View
import ru.talvira.api.model.ApiMapFilters
import ru.talvira.app.screens.pharmacies.AMapScreen

/** Turns one on/off filter chip of the map (AMapScreen) on or off and reloads the map. */
class FilterToggle(private val screen: AMapScreen, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val filter = screen.filter
        screen.filter = when (kind) {
            1 -> filter.copy(discountPriceOnly = toggled(filter.discountPriceOnly))
            2 -> filter.copy(fullCartOnly = toggled(filter.fullCartOnly))
            3 -> filter.copy(pickupOnly = toggled(filter.pickupOnly))
            4 -> filter.copy(pickupTomorrowOnly = toggled(filter.pickupTomorrowOnly))
            5 -> filter.copy(workingNowOnly = toggled(filter.workingNowOnly))
            6 -> filter.copy(is24hourOnly = toggled(filter.is24hourOnly))
            else -> filter.copy(aboveMinPriceOnly = toggled(filter.aboveMinPriceOnly))
        }
        screen.applyFilters(false)
    }

    companion object {
        /** An unset filter is null, not false, so it is left out of the request. */
        fun toggled(value: Boolean?): Boolean? = if (value == true) null else true
    }
}
