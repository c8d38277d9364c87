package ru.talvira.app.screens.product_list

import unnamed.ButtonKind
import unnamed.MainTab

/**
 * Список промотированных товаров (с таб-баром)
 */
class FavoritesPromotedProductListScreen : APromotedProductListScreen(ButtonKind.Favorites) {
    /**
     * Favorites tab, matching the Favorites button kind passed above.
     */
    override val presentationMode: MainTab = MainTab.Favorites
}
