/*
 * Holds one filter entry: a delivery-day option, optional label, active flag, icon resource and
 * click handler.
 */
package unnamed

data class FilterElement2(
    val option: DeliveryDay,
    val text: CharSequence? = null,
    val active: Boolean,
    val iconResId: Int = 0,
    override val onClick: (Any) -> Unit,
) : FilterItem2 {
    override fun toString(): String =
        "FilterElement(option=$option, text=$text, active=$active, iconResId=$iconResId, onClick=$onClick)"
}
