/*
 * Search screen placed in the Orders group but assigned to the Menu tab.
 */
package ru.talvira.app.screens.search

import unnamed.MainTab
import unnamed.ScreenGroup

class OrdersSearchScreen : ASearchScreen(ScreenGroup.Orders) {

    override val tab: MainTab = MainTab.Menu

}
