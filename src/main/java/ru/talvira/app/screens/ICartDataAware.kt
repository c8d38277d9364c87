/*
 * Callback contract for implementers that are handed a CartAction whenever cart data changes.
 */
package ru.talvira.app.screens

import ru.talvira.app.model.view.CartAction

interface ICartDataAware {
    fun onCartDataChanged(action: CartAction)
}
