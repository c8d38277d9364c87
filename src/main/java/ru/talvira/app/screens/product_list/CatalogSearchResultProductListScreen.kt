package ru.talvira.app.screens.product_list

import unnamed.ButtonKind
import unnamed.MainTab

/**
 * Список с результатами поиска (с таб-баром)
 */
class CatalogSearchResultProductListScreen : ASearchResultProductListScreen(ButtonKind.Catalog) {

    /**
     * Catalog tab, matching the Catalog button kind passed above.
     */
    override val presentationMode: MainTab = MainTab.Catalog
}
