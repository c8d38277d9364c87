/*
 * Favorites-group variant of AProductDetailsScreen, presented under the Favorites main tab.
 */
package ru.talvira.app.screens.product

import unnamed.MainTab
import unnamed.ScreenGroup

class FavoritesProductDetailScreen : AProductDetailsScreen(ScreenGroup.Favorites) {

    override val presentationMode: MainTab = MainTab.Favorites
}
