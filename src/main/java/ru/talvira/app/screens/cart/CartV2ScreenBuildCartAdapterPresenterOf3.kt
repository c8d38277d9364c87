/*
 * Matches any value that is a ProductsOfTheDayBlock; null and any other type give false.
 */
package ru.talvira.app.screens.cart

import ru.talvira.app.screens.cart.CartV2Screen.ProductsOfTheDayBlock

private val ProductsOfTheDayPresenter: (Any?) -> Boolean = { it is ProductsOfTheDayBlock }
