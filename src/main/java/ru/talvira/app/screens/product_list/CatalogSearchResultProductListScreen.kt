package ru.talvira.app.screens.product_list

import ru.talvira.app.screens.ScreenGroup
import unnamed.MainTab

/**
 * Список с результатами поиска (с таб-баром)
 */
class CatalogSearchResultProductListScreen : ASearchResultProductListScreen(ScreenGroup.Catalog) {

    /**
     * Catalog tab, matching the Catalog button kind passed above.
     */
    override val presentationMode: MainTab = MainTab.Catalog
}
