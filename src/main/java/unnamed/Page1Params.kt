/*
 * Carries the first page's parameters: button and price-filter offsets, an optional price range,
 * and the close and next-button callbacks.
 */
package unnamed

import ru.talvira.app.screens.pharmacies.MapFiltersState.Price as PriceRange

data class Page1Params(
    val nextButtonOffset: Int,
    val priceFilter: PriceRange?,
    val priceFilterElementOffset: Int,
    val closeSheet: ActionCallback,
    val onButtonNextClick: ActionLambda2
) : StateParams {

    /**
     * Renders "Page1(...)" with all five properties in declaration order.
     */
    override fun toString(): String =
        "Page1(nextButtonOffset=" + nextButtonOffset + ", priceFilter=" + priceFilter +
                ", priceFilterElementOffset=" + priceFilterElementOffset +
                ", closeSheet=" + closeSheet + ", onButtonNextClick=" + onButtonNextClick + ")"
}
