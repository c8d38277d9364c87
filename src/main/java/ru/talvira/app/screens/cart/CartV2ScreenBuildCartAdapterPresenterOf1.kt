/*
 * Matches any value that is a RemoveDisabledBlock; null and any other type give false.
 */
package ru.talvira.app.screens.cart

import ru.talvira.app.screens.cart.CartV2Screen.RemoveDisabledBlock

private val RemoveDisabledBlockPresenter: (Any?) -> Boolean = { it is RemoveDisabledBlock }
