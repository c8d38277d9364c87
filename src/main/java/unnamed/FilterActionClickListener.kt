/*
 * Handles taps on the product filter screen's buttons, choosing its action by kind: 0 resets, and
 * any other value applies. Reset clears both price inputs and hands the default filter to the view
 * model. Apply reads the typed prices, turns them into bounds against the catalogue's total price
 * range, and stores them in the view model's filter only when they differ from the current price
 * filter. It then records whether the filter differs from the initial one and closes the screen.
 */
package unnamed

import android.view.View
import ru.talvira.api.model.ApiProductFilters
import ru.talvira.app.model.storable.ProductFilter
import ru.talvira.app.model.storable.ProductFilterElement
import ru.talvira.app.screens.product_filter.ProductFiltersScreen

class FilterActionClickListener(
    private val screen: ProductFiltersScreen,
    private val binding: ProductFiltersBinding,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(kind) {
            0 -> {
                screen.trackAction("reset filters")
                binding.resetButton.visibility = View.GONE
                binding.priceMinInput.text?.clear()
                binding.priceMaxInput.text?.clear()
                screen.viewModel.applyFilter(ProductFilter.DEFAULT)
            }
            else -> {
                screen.trackAction("apply filters", Pair("filters", screen.filtersDescription()))
                // Text is normalized before parsing, so input that still isn't a number becomes
                // null through toIntOrNull.
                val minText = binding.priceMinInput.text?.let { NumberInputUtils.normalize(it).toString() }
                val maxText = binding.priceMaxInput.text?.let { NumberInputUtils.normalize(it).toString() }
                val viewModel = screen.viewModel
                val apiFilters: ApiProductFilters? = viewModel.apiFilters
                if (apiFilters != null) {
                    val price = viewModel.filter.getFilter(ProductFilterElement.Price::class.java)
                    val min = minText?.toIntOrNull()?.let { BadgeFormatter.nullIfEqual(it, 0) }
                    // A minimum equal to totalMinPrice means no lower bound; any other value is
                    // clamped into the total range and checked against the minimum again.
                    val priceMin = if (min != null && min != apiFilters.totalMinPrice) {
                        BadgeFormatter.nullIfEqual(
                            BadgeFormatter.clamp(min, apiFilters.totalMinPrice, apiFilters.totalMaxPrice),
                            apiFilters.totalMinPrice
                        )
                    } else {
                        null
                    }
                    val max = maxText?.toIntOrNull()?.let { BadgeFormatter.nullIfEqual(it, 0) }
                    val priceMax = if (max != null && max != apiFilters.totalMaxPrice) {
                        BadgeFormatter.nullIfEqual(
                            BadgeFormatter.clamp(max, apiFilters.totalMinPrice, apiFilters.totalMaxPrice),
                            apiFilters.totalMaxPrice
                        )
                    } else {
                        null
                    }
                    // A missing price filter makes price?.priceMin null, so the filter is only
                    // rewritten when at least one new bound is non-null.
                    if (price?.priceMax != priceMax || price?.priceMin != priceMin) {
                        viewModel.filter = viewModel.filter.applyPrice(priceMin, priceMax)
                    }
                }
                // Runs even when apiFilters is null, so closing always reports whether the filter
                // moved from its initial state.
                screen.filtersChanged = viewModel.filter != viewModel.initialFilter
                screen.close()
            }
        }
    }
}
