/*
 * Widens a block predicate to any value: values that are not a RecommendedProductsBlock give
 * false, and blocks go to the predicate.
 */
package ru.talvira.app.screens.cart

import ru.talvira.app.screens.cart.CartV2Screen.RecommendedProductsBlock

private fun ((RecommendedProductsBlock) -> Boolean).toPredicate(): (Any?) -> Boolean =
    { it is RecommendedProductsBlock && this(it) }
