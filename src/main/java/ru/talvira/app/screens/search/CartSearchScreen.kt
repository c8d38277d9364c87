/*
 * Search screen placed in the Cart group and shown under the Cart tab.
 */
package ru.talvira.app.screens.search

import unnamed.MainTab
import unnamed.ScreenGroup

class CartSearchScreen : ASearchScreen(ScreenGroup.Cart) {

    override val tab: MainTab = MainTab.Cart

}
