/*
 * Orders-group variant of AProductReviewsScreen; its presentation mode is the Menu tab.
 */
package ru.talvira.app.screens.product

import unnamed.MainTab
import unnamed.ScreenGroup

class OrdersProductReviewsScreen : AProductReviewsScreen(ScreenGroup.Orders) {

    override val presentationMode: MainTab = MainTab.Menu
}
