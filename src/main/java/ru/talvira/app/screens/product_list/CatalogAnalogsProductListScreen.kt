/*
 * Analogs list for the Catalog group, shown under the Catalog main tab.
 */
package ru.talvira.app.screens.product_list

import ru.talvira.app.screens.ScreenGroup
import unnamed.MainTab

/**
 * Список аналогов (с таб-баром)
 */
class CatalogAnalogsProductListScreen : AnAnalogsProductListScreen(ScreenGroup.Catalog) {
    override val presentationMode: MainTab = MainTab.Catalog
}
