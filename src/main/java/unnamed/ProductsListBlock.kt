/*
 * Display item that pairs a products adapter with an optional summary and reminder-banner click
 * handler.
 */
package unnamed

data class ProductsListBlock(
    val id: Long,
    val productsAdapter: PresenterAdapter,
    val summary: Summary?  = null,
    val reminderBannerOnClick: (()-> Unit)? = null,
): Displayable
