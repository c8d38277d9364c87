package ru.talvira.app.screens.product_list

import unnamed.ButtonKind
import unnamed.MainTab

/**
 * Список с результатами поиска (с таб-баром)
 */
class FavoritesSearchResultProductListScreen : ASearchResultProductListScreen(ButtonKind.Favorites) {

    /**
     * Favorites tab, matching the Favorites button kind passed above.
     */
    override val presentationMode: MainTab = MainTab.Favorites
}
