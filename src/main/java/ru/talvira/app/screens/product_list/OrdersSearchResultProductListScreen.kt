package ru.talvira.app.screens.product_list

import ru.talvira.app.screens.ScreenGroup
import unnamed.MainTab

/**
 * Список с результатами поиска (с таб-баром)
 */
class OrdersSearchResultProductListScreen : ASearchResultProductListScreen(ScreenGroup.Orders) {

    /**
     * Orders button kind, but presented under the Menu tab.
     */
    override val presentationMode: MainTab = MainTab.Menu
}
