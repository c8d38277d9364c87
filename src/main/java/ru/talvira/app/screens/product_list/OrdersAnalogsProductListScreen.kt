package ru.talvira.app.screens.product_list

import unnamed.ButtonKind
import unnamed.MainTab

/**
 * Список аналогов (с таб-баром)
 */
class OrdersAnalogsProductListScreen : AnAnalogsProductListScreen(ButtonKind.Orders) {
    /**
     * Orders button kind, but presented under the Menu tab.
     */
    override val presentationMode: MainTab = MainTab.Menu
}
