package ru.talvira.app.screens.product_list

import unnamed.ButtonKind
import unnamed.MainTab

/**
 * Список промотированных товаров (с таб-баром)
 */
class CartPromotedProductListScreen : APromotedProductListScreen(ButtonKind.Cart) {
    /**
     * Cart tab, matching the Cart button kind passed above.
     */
    override val presentationMode: MainTab = MainTab.Cart
}
