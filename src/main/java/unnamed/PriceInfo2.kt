/*
 * Pairs an optional range label with a price range; it is valid only when the label is present.
 */
package unnamed

import ru.talvira.app.model.local.Text
import ru.talvira.app.screens.pharmacies.MapFiltersState.Price as PriceRange

data class PriceInfo2(val rangeText: Text?, val price: PriceRange) {
    val isValid: Boolean
        get() = rangeText != null

    override fun toString(): String = "Price(rangeText=$rangeText, price=$price)"
}
