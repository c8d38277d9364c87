/*
 * Home-group variant of AProductInstructionScreen, presented under the Home main tab.
 */
package ru.talvira.app.screens.product

import unnamed.MainTab
import unnamed.ScreenGroup

class HomeProductInstructionScreen : AProductInstructionScreen(ScreenGroup.Home) {

    override val presentationMode: MainTab = MainTab.Home
}
