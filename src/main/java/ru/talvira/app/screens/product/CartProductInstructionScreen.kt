/*
 * Cart-group variant of AProductInstructionScreen, presented under the Cart main tab.
 */
package ru.talvira.app.screens.product

import unnamed.MainTab
import unnamed.ScreenGroup

class CartProductInstructionScreen : AProductInstructionScreen(ScreenGroup.Cart) {

    override val presentationMode: MainTab = MainTab.Cart
}
