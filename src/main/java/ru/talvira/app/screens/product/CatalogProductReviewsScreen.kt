/*
 * Catalog-group variant of AProductReviewsScreen, presented under the Catalog main tab.
 */
package ru.talvira.app.screens.product

import unnamed.MainTab
import unnamed.ScreenGroup

class CatalogProductReviewsScreen : AProductReviewsScreen(ScreenGroup.Catalog) {

    override val presentationMode: MainTab = MainTab.Catalog
}
