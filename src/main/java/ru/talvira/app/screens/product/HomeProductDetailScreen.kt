/*
 * Home-group variant of AProductDetailsScreen, presented under the Home main tab.
 */
package ru.talvira.app.screens.product

import unnamed.MainTab
import unnamed.ScreenGroup

class HomeProductDetailScreen : AProductDetailsScreen(ScreenGroup.Home) {

    override val presentationMode: MainTab = MainTab.Home
}
