/*
 * Product detail screen in the Favorites screen group, using the Favorites menu item.
 */
package ru.talvira.app.screens.catalog

import ru.talvira.app.model.local.BotMenuItem
import ru.talvira.app.screens.ScreenGroup

class FavoritesProductDetailScreen : AProductDetailScreen(ScreenGroup.Favorites) {
    override val menuItem: BotMenuItem get() = BotMenuItem.Favorites
}
