/*
 * Product detail screen in the Orders group that highlights the Account menu item and opens the
 * Orders analogs list.
 */
package ru.cyrafen.talvira.screens.catalog

import ru.cyrafen.talvira.model.BotMenuItem
import ru.cyrafen.talvira.screens.ScreenGroup

class OrderProductDetailScreen : AProductDetailScreen(ScreenGroup.Orders) {

    override fun buildAnalogsListScreen(): AnAnalogsListScreen {
        return OrdersAnalogsListScreen()
    }

    override val botMenuItem: BotMenuItem
        get() = BotMenuItem.Account
}
