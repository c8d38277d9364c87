/*
 * Product detail screen in the Home group whose menu item is Home.
 */
package ru.talvira.app.screens.catalog

import ru.talvira.app.model.local.BotMenuItem
import ru.talvira.app.screens.ScreenGroup

class HomeProductDetailScreen : AProductDetailScreen(ScreenGroup.Home) {
    override val menuItem: BotMenuItem get() = BotMenuItem.Home
}
