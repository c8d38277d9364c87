/*
 * Analogs list in the Catalog group whose openDetail opens CatalogProductDetailScreen for the
 * item's productId, so navigation stays under ScreenGroup.Catalog and BotMenuItem.Catalog.
 */
package ru.cyrafen.talvira.screens.catalog

import android.annotation.SuppressLint

import ru.cyrafen.talvira.model.BotMenuItem
import ru.cyrafen.talvira.model.ProductInfo
import ru.cyrafen.talvira.screens.ScreenGroup

@SuppressLint("ViewConstructor")
class CatalogAnalogsListScreen : AnAnalogsListScreen(ScreenGroup.Catalog) {

    override val botMenuItem: BotMenuItem = BotMenuItem.Catalog

    override fun openDetail(item: ProductInfo) {
        goTo(CatalogProductDetailScreen().with(item.productId))
    }
}
