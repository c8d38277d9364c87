/*
 * Trade listing for the catalog section, where tapping a product opens a catalog product detail
 * screen by its productId.
 */
package ru.cyrafen.talvira.screens.catalog

import ru.cyrafen.talvira.model.BotMenuItem
import ru.cyrafen.talvira.model.CatalogItem
import ru.cyrafen.talvira.model.ProductInfo
import ru.cyrafen.talvira.screens.ScreenGroup

class CatalogTradesListScreen : ATradesListScreen(ScreenGroup.Catalog) {

    override val botMenuItem: BotMenuItem = BotMenuItem.Catalog

    /**
     * Wraps the item's title and tradeId in a TradeInfo and returns the base with's result, typed
     * as ACatalogProductsScreen.
     */
    fun with(catalogItem: CatalogItem): ACatalogProductsScreen {
        return with(ATradesListScreen.TradeInfo(catalogItem.title, catalogItem.tradeId))
    }

    override fun openDetail(item: ProductInfo) {
        goTo(CatalogProductDetailScreen().with(item.productId))
    }
}
