/*
 * Gives the cart grid a span size for each adapter position, chosen by the type of block at that
 * position.
 */
package ru.cyrafen.talvira.screens.cart

import androidx.recyclerview.widget.GridLayoutManager

import ru.cyrafen.talvira.utils.adapters.CommonRecyclerViewAdapter

/**
 * Размер ячеек грида корзины
 *
 */
class CartPageSpanSizeLookup(private val adapter: CommonRecyclerViewAdapter) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        // Each item in adapter.data must be a CartBlock, otherwise the cast throws.
        val block = adapter.data[position] as CartScreen.CartBlock
        return if (block is CartScreen.RelatedItemBlock ||
            block is CartScreen.RelatedItemPlaceholderBlock
        ) 1 else 2
    }
}
