package ru.talvira.app.screens.product_list

import unnamed.ButtonKind
import unnamed.MainTab

/**
 * Список аналогов (с таб-баром)
 */
class CatalogAnalogsProductListScreen : AnAnalogsProductListScreen(ButtonKind.Catalog) {
    /**
     * Catalog tab, matching the Catalog button kind passed above.
     */
    override val presentationMode: MainTab = MainTab.Catalog
}
