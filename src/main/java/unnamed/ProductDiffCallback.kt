package unnamed

import androidx.recyclerview.widget.DiffUtil

/**
 * Product cards are the same item when they show the same product. A favourite tap hands the shelves the changed cards,
 * so a card is bound again only when a new list changes what it shows.
 */
object ProductDiffCallback : DiffUtil.ItemCallback<ProductCardData>() {
    override fun areItemsTheSame(oldItem: ProductCardData, newItem: ProductCardData): Boolean =
        oldItem.productId == newItem.productId

    override fun areContentsTheSame(oldItem: ProductCardData, newItem: ProductCardData): Boolean =
        oldItem == newItem
}
