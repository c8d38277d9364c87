/*
 * Item data holding only onClick, a NavigateTarget; equality compares that target.
 */
package unnamed

data class ShowMorePromoItem(val onClick: NavigateTarget)
