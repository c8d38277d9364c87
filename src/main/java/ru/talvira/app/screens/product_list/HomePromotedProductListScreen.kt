package ru.talvira.app.screens.product_list

import unnamed.ButtonKind
import unnamed.MainTab

/**
 * Список промотированных товаров (с таб-баром)
 */
class HomePromotedProductListScreen : APromotedProductListScreen(ButtonKind.Home) {
    /**
     * Home tab, matching the Home button kind passed above.
     */
    override val presentationMode: MainTab = MainTab.Home
}
