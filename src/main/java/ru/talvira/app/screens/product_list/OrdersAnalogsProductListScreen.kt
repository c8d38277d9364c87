/*
 * Analogs list grouped as Orders but placed under the Menu main tab.
 */
package ru.talvira.app.screens.product_list

import ru.talvira.app.screens.ScreenGroup
import unnamed.MainTab

/**
 * Список аналогов (с таб-баром)
 */
class OrdersAnalogsProductListScreen : AnAnalogsProductListScreen(ScreenGroup.Orders) {
    override val presentationMode: MainTab = MainTab.Menu
}
