package unnamed

import android.view.View
import ru.talvira.api.model.ApiMapFilters
import ru.talvira.app.screens.pharmacies.AMapScreen

/** Turns one on/off filter chip of the map (AMapScreen) on or off and reloads the map. */
class FilterToggle(private val screen: AMapScreen, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val f = screen.filter
        screen.filter = when (kind) {
            1 -> f.copy(discountPriceOnly = toggled(f.discountPriceOnly))
            2 -> f.copy(fullCartOnly = toggled(f.fullCartOnly))
            3 -> f.copy(pickupOnly = toggled(f.pickupOnly))
            4 -> f.copy(pickupTomorrowOnly = toggled(f.pickupTomorrowOnly))
            5 -> f.copy(workingNowOnly = toggled(f.workingNowOnly))
            6 -> f.copy(is24hourOnly = toggled(f.is24hourOnly))
            else -> f.copy(aboveMinPriceOnly = toggled(f.aboveMinPriceOnly))
        }
        screen.applyFilters(false)
    }

    companion object {
        /** An unset filter is null, not false, so it is left out of the request. */
        fun toggled(value: Boolean?): Boolean? = if (value == true) null else true
    }
}
