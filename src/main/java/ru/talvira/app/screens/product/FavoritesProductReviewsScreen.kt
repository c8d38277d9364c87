/*
 * Favorites-group variant of AProductReviewsScreen, presented under the Favorites main tab.
 */
package ru.talvira.app.screens.product

import unnamed.MainTab
import unnamed.ScreenGroup

class FavoritesProductReviewsScreen : AProductReviewsScreen(ScreenGroup.Favorites) {

    override val presentationMode: MainTab = MainTab.Favorites
}
