/*
 * Promoted products list for the Favorites group, shown under the Favorites main tab.
 */
package ru.talvira.app.screens.product_list

import ru.talvira.app.screens.ScreenGroup
import unnamed.MainTab

/**
 * Список промотированных товаров (с таб-баром)
 */
class FavoritesPromotedProductListScreen : APromotedProductListScreen(ScreenGroup.Favorites) {
    override val presentationMode: MainTab = MainTab.Favorites
}
