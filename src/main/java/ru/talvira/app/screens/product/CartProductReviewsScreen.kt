/*
 * Cart-group variant of AProductReviewsScreen, presented under the Cart main tab.
 */
package ru.talvira.app.screens.product

import unnamed.MainTab
import unnamed.ScreenGroup

class CartProductReviewsScreen : AProductReviewsScreen(ScreenGroup.Cart) {

    override val presentationMode: MainTab = MainTab.Cart
}
