/*
 * Promoted product list in the Favorites screen group, using the Favorites menu item.
 */
package ru.talvira.app.screens.catalog

import ru.talvira.app.model.local.BotMenuItem
import ru.talvira.app.screens.ScreenGroup

class FavoritesPromotedProductListScreen : APromotedProductListScreen(ScreenGroup.Favorites) {
    override val botMenuItem: BotMenuItem get() = BotMenuItem.Favorites
}
