/*
 * Analogs list for the Cart group, shown under the Cart main tab.
 */
package ru.talvira.app.screens.product_list

import ru.talvira.app.screens.ScreenGroup
import unnamed.MainTab

/**
 * Список аналогов (с таб-баром)
 */
class CartAnalogsProductListScreen : AnAnalogsProductListScreen(ScreenGroup.Cart) {
    override val presentationMode: MainTab = MainTab.Cart
}
