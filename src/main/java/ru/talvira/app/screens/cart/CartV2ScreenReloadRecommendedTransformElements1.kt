/*
 * Maps each RecommendedProductsBlock to null and returns every other element unchanged.
 */
package ru.talvira.app.screens.cart

import ru.talvira.app.screens.cart.CartV2Screen.RecommendedProductsBlock

private val RecommendTransformElements: (Any) -> Any? = { if (it is RecommendedProductsBlock) null else it }
