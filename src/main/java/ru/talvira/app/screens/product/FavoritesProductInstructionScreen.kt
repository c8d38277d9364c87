/*
 * Favorites-group variant of AProductInstructionScreen, presented under the Favorites main tab.
 */
package ru.talvira.app.screens.product

import unnamed.MainTab
import unnamed.ScreenGroup

class FavoritesProductInstructionScreen : AProductInstructionScreen(ScreenGroup.Favorites) {

    override val presentationMode: MainTab = MainTab.Favorites
}
