package ru.talvira.app.screens.product_list

import unnamed.ButtonKind
import unnamed.MainTab

/**
 * Список промотированных товаров (с таб-баром)
 */
class OrdersPromotedProductListScreen : APromotedProductListScreen(ButtonKind.Orders) {
    /**
     * Orders button kind, but presented under the Menu tab.
     */
    override val presentationMode: MainTab = MainTab.Menu
}
