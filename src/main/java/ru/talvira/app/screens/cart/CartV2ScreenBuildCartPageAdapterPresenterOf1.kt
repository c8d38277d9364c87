/*
 * Matches any value that is a CartPage; null and any other type give false.
 */
package ru.talvira.app.screens.cart

import ru.talvira.app.screens.cart.CartV2Screen.CartPage

private val CartPagePresenter: (Any?) -> Boolean = { it is CartPage }
