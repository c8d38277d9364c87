/*
 * Promoted product list in the Home screen group, using the Home bottom-menu item.
 */
package ru.talvira.app.screens.catalog

import ru.talvira.app.model.local.BotMenuItem
import ru.talvira.app.screens.ScreenGroup

class HomePromotedProductListScreen : APromotedProductListScreen(ScreenGroup.Home) {
    override val botMenuItem: BotMenuItem get() = BotMenuItem.Home
}
