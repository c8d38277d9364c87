/*
 * Search screen placed in the Catalog group and shown under the Catalog tab.
 */
package ru.talvira.app.screens.search

import unnamed.MainTab
import unnamed.ScreenGroup

class CatalogSearchScreen : ASearchScreen(ScreenGroup.Catalog) {

    override val tab: MainTab = MainTab.Catalog

}
