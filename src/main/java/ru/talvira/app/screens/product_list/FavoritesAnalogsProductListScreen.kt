package ru.talvira.app.screens.product_list

import unnamed.ButtonKind
import unnamed.MainTab

/**
 * Список аналогов (с таб-баром)
 */
class FavoritesAnalogsProductListScreen : AnAnalogsProductListScreen(ButtonKind.Favorites) {
    /**
     * Favorites tab, matching the Favorites button kind passed above.
     */
    override val presentationMode: MainTab = MainTab.Favorites
}
