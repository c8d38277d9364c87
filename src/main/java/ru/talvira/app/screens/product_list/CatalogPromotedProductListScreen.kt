package ru.talvira.app.screens.product_list

import unnamed.ButtonKind
import unnamed.MainTab

/**
 * Список промотированных товаров (с таб-баром)
 */
class CatalogPromotedProductListScreen : APromotedProductListScreen(ButtonKind.Catalog) {
    /**
     * Catalog tab, matching the Catalog button kind passed above.
     */
    override val presentationMode: MainTab = MainTab.Catalog
}
