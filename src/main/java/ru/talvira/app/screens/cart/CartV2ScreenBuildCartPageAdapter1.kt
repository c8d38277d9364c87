/*
 * Exposes a CartPage's id, typed as Any, as its cart item key.
 */
package ru.talvira.app.screens.cart

import ru.talvira.app.screens.cart.CartV2Screen.CartPage

private val CartPage.cartItemKey: Any get() = id
