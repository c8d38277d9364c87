/*
 * A row of the product list with no data: one shared instance stands for the quick actions block.
 */
package unnamed

object QuickActionsBlock : ProductListItem
