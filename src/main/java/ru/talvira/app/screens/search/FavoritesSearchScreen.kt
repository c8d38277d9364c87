/*
 * Search screen placed in the Favorites group and shown under the Favorites tab.
 */
package ru.talvira.app.screens.search

import unnamed.MainTab
import unnamed.ScreenGroup

class FavoritesSearchScreen : ASearchScreen(ScreenGroup.Favorites) {

    override val tab: MainTab = MainTab.Favorites

}
