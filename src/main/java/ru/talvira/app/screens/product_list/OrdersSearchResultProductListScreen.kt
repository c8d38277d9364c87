package ru.talvira.app.screens.product_list

import unnamed.ButtonKind
import unnamed.MainTab

/**
 * Список с результатами поиска (с таб-баром)
 */
class OrdersSearchResultProductListScreen : ASearchResultProductListScreen(ButtonKind.Orders) {

    /**
     * Orders button kind, but presented under the Menu tab.
     */
    override val presentationMode: MainTab = MainTab.Menu
}
