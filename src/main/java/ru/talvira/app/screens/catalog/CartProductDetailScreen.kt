/*
 * Product detail screen in the Cart group whose menu item is Cart.
 */
package ru.talvira.app.screens.catalog

import ru.talvira.app.model.local.BotMenuItem
import ru.talvira.app.screens.ScreenGroup

class CartProductDetailScreen : AProductDetailScreen(ScreenGroup.Cart) {
    override val menuItem: BotMenuItem get() = BotMenuItem.Cart
}
