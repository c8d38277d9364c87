package unnamed

import ru.talvira.app.model.local.Text

data class PriceInfo2(val rangeText: Text?, val price: PriceRange) : Identifiable {
    /**
     * Valid only when a range text is present. A price alone is not enough.
     */
    override val isValid: Boolean
        get() = rangeText != null

    override fun toString(): String = "Price(rangeText=$rangeText, price=$price)"
}
