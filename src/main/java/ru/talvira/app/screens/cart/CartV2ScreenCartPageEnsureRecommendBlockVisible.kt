/*
 * Tests an Item for being a RecommendedProductsBlock; every other Item gives false.
 */
package ru.talvira.app.screens.cart

import ru.talvira.app.model.view.Item
import ru.talvira.app.screens.cart.CartV2Screen.RecommendedProductsBlock

private val EnsureRecommendBlockVisible: (Item) -> Boolean = { it is RecommendedProductsBlock }
