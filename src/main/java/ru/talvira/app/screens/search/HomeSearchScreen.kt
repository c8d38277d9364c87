/*
 * Search screen placed in the Home group and shown under the Home tab.
 */
package ru.talvira.app.screens.search

import unnamed.MainTab
import unnamed.ScreenGroup

class HomeSearchScreen : ASearchScreen(ScreenGroup.Home) {

    override val tab: MainTab = MainTab.Home

}
