/*
 * Pairs an ApiCartProduct with a price and three flags; data class equality covers all five
 * fields.
 */
package ru.talvira.app.model.view

import ru.talvira.api.model.ApiCartProduct

data class CartProductItem(
    val item: ApiCartProduct,
    val minPrice: Float,
    val isInexact: Boolean,
    val checked: Boolean,
    val lastItem: Boolean,
) : Item
