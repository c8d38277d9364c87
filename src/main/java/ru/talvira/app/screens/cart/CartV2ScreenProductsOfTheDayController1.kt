/*
 * Yields updateCartData bound to this screen as a plain CartAction callback.
 */
package ru.talvira.app.screens.cart

import ru.talvira.app.model.view.CartAction

private val CartV2Screen.productsOfTheDayCartDataUpdater: ((CartAction) -> Unit) get() = this::updateCartData
