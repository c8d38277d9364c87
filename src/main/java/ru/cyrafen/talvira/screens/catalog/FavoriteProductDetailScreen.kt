/*
 * Product detail for the favorites section, tagged with the favorite menu item; its analogs list
 * is a FavoriteAnalogsListScreen, so navigation stays in favorites.
 */
package ru.cyrafen.talvira.screens.catalog

import ru.cyrafen.talvira.model.BotMenuItem
import ru.cyrafen.talvira.screens.ScreenGroup

class FavoriteProductDetailScreen : AProductDetailScreen(ScreenGroup.Favorite) {

    override val botMenuItem: BotMenuItem = BotMenuItem.Favorite

    override fun buildAnalogsListScreen(): AnAnalogsListScreen {
        return FavoriteAnalogsListScreen()
    }
}
