/*
 * Analogs list for the Favorites group, shown under the Favorites main tab.
 */
package ru.talvira.app.screens.product_list

import ru.talvira.app.screens.ScreenGroup
import unnamed.MainTab

/**
 * Список аналогов (с таб-баром)
 */
class FavoritesAnalogsProductListScreen : AnAnalogsProductListScreen(ScreenGroup.Favorites) {
    override val presentationMode: MainTab = MainTab.Favorites
}
