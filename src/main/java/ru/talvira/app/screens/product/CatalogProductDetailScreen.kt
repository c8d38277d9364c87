/*
 * Catalog-group variant of AProductDetailsScreen, presented under the Catalog main tab.
 */
package ru.talvira.app.screens.product

import unnamed.MainTab
import unnamed.ScreenGroup

class CatalogProductDetailScreen : AProductDetailsScreen(ScreenGroup.Catalog) {

    override val presentationMode: MainTab = MainTab.Catalog
}
