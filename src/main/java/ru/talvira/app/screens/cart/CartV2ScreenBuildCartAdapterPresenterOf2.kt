/*
 * Matches any value that is an InfoBlock; null and any other type give false.
 */
package ru.talvira.app.screens.cart

import ru.talvira.app.screens.cart.CartV2Screen.InfoBlock

private val InfoBlockPresenter: (Any?) -> Boolean = { it is InfoBlock }
