package unnamed

import androidx.recyclerview.widget.DiffUtil

/**
 * Product cards are the same item when they show the same product. A tap switches a card's favourite mark without a
 * new item, so a card is bound again on every new list: its mark then follows the stored favourites.
 */
object ProductDiffCallback : DiffUtil.ItemCallback<ProductCardData>() {
    override fun areItemsTheSame(oldItem: ProductCardData, newItem: ProductCardData): Boolean =
        oldItem.productId == newItem.productId

    override fun areContentsTheSame(oldItem: ProductCardData, newItem: ProductCardData): Boolean = false
}
