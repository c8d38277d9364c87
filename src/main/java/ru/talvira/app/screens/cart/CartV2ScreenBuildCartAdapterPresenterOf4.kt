/*
 * Matches any value that is a RecommendedProductsBlock; null and any other type give false.
 */
package ru.talvira.app.screens.cart

import ru.talvira.app.screens.cart.CartV2Screen.RecommendedProductsBlock

private val RecommendPresenter: (Any?) -> Boolean = { it is RecommendedProductsBlock }
