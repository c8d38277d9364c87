/*
 * Catalog-group variant of AProductInstructionScreen, presented under the Catalog main tab.
 */
package ru.talvira.app.screens.product

import unnamed.MainTab
import unnamed.ScreenGroup

class CatalogProductInstructionScreen : AProductInstructionScreen(ScreenGroup.Catalog) {

    override val presentationMode: MainTab = MainTab.Catalog
}
