/*
 * Home-group variant of AProductReviewsScreen, presented under the Home main tab.
 */
package ru.talvira.app.screens.product

import unnamed.MainTab
import unnamed.ScreenGroup

class HomeProductReviewsScreen : AProductReviewsScreen(ScreenGroup.Home) {

    override val presentationMode: MainTab = MainTab.Home
}
