package unnamed

import android.view.View
import ru.talvira.api.model.ApiMapStatistics
import ru.talvira.app.screens.pharmacies.AMapScreen

/**
 * The price chip of the map (AMapScreen): with a price bound set it clears the bounds; without one
 * it opens the pharmacy list, where prices can be compared.
 */
class PriceOptionClick(
    private val minPrice: Int,
    private val maxPrice: Int,
    private val statistics: ApiMapStatistics,
    private val screen: AMapScreen,
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (minPrice != statistics.minPrice || maxPrice != statistics.maxPrice) {
            screen.filter = screen.filter.copy(minPrice = null, maxPrice = null)
            screen.applyFilters(false)
        } else {
            screen.onPharmacyListRequest("price")
        }
    }
}
