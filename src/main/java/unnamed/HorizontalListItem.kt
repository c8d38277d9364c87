/*
 * Product-list row model; gap defaults to 8 dp converted to pixels.
 */
package unnamed

data class HorizontalListItem(val titleResId: Int, val source: ListSource, val background: BackgroundStyle = BackgroundStyle.None, val gap: Int = dpToPx(8), val onClick: NavigateTarget? = null) : ProductListItem
