/*
 * Holds price-filter state: the full price range, optional chosen bounds, other filters,
 * apply-button state, reset visibility and selected amount.
 */
package unnamed

import java.util.ArrayList

/**
 * Generated equals and hashCode read otherFilters, a mutable list, so changing that list changes
 * equality.
 */
data class ContentState(
    val totalMinPrice: Int,
    val totalMaxPrice: Int,
    val filterPriceMin: Int?,
    val filterPriceMax: Int?,
    val otherFilters: ArrayList<Any>,
    val applyButtonState: ProductPickerAction,
    val resetVisible: Boolean,
    val selectedAmount: Int
): ContentItem {

    /**
     * Prints under the name Content, not ContentState.
     */
    override fun toString(): String =
        "Content(totalMinPrice=$totalMinPrice, totalMaxPrice=$totalMaxPrice, filterPriceMin=$filterPriceMin" +
            ", filterPriceMax=$filterPriceMax, otherFilters=$otherFilters, applyButtonState=$applyButtonState" +
            ", resetVisible=$resetVisible, selectedAmount=$selectedAmount)"
}
