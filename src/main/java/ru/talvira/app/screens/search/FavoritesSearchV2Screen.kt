/*
 * V2 search screen in the Favorites group, with botMenuItem set to Favorites.
 */
package ru.talvira.app.screens.search

import ru.talvira.app.model.local.BotMenuItem
import ru.talvira.app.screens.ScreenGroup

class FavoritesSearchV2Screen : ASearchV2Screen(ScreenGroup.Favorites) {
    override val botMenuItem = BotMenuItem.Favorites
}
