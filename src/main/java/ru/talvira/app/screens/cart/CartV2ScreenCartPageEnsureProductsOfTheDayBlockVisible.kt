/*
 * Tests an Item for being a ProductsOfTheDayBlock; every other Item gives false.
 */
package ru.talvira.app.screens.cart

import ru.talvira.app.model.view.Item
import ru.talvira.app.screens.cart.CartV2Screen.ProductsOfTheDayBlock

private val EnsureProductsOfTheDayBlockVisible: (Item) -> Boolean = { it is ProductsOfTheDayBlock }
