package unnamed

import kotlinx.coroutines.launch
import ru.talvira.api.model.ApiMapFilters
import ru.talvira.app.screens.pharmacies.AMapScreen

/**
 * The filters of the map's filter sheet (AMapScreen) changed: the statistics for them are asked
 * for and the sheet's price range follows them.
 */
class FilterCountersUpdate(
    private val filters: ApiMapFilters,
    private val screen: AMapScreen,
    private val binding: FiltersSheetBinding,
    private val controller: SheetController,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        screen.launchScope().launch {
            val statistics = ServiceLocator.api.getMapStatistics(screen.getRequestItems(), filters, screen.selectionToken(), null)
                ?: return@launch
            AMapScreen.setPriceRangeText(binding, statistics.minPrice, statistics.maxPrice)
        }
    }
}
