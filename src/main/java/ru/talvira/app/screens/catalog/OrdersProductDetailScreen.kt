package ru.talvira.app.screens.catalog

import ru.talvira.app.model.local.BotMenuItem
import ru.talvira.app.screens.ScreenGroup

/**
 * Product details in the Orders group, shown under the Menu item.
 */
class OrdersProductDetailScreen : AProductDetailScreen(ScreenGroup.Orders) {
    override val menuItem: BotMenuItem get() = BotMenuItem.Menu
}
