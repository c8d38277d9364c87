/*
 * Exposes an InfoBlock's id, typed as Any, as its cart item key.
 */
package ru.talvira.app.screens.cart

import ru.talvira.app.screens.cart.CartV2Screen.InfoBlock

private val InfoBlock.cartItemKey: Any get() = id
