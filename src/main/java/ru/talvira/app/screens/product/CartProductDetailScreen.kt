/*
 * Cart-group variant of AProductDetailsScreen, presented under the Cart main tab.
 */
package ru.talvira.app.screens.product

import unnamed.MainTab
import unnamed.ScreenGroup

class CartProductDetailScreen : AProductDetailsScreen(ScreenGroup.Cart) {

    override val presentationMode: MainTab = MainTab.Cart
}
