/*
 * Trade products list in the Search group that highlights Search and opens tapped items in the
 * Search detail screen.
 */
package ru.cyrafen.talvira.screens.catalog

import ru.cyrafen.talvira.model.BotMenuItem
import ru.cyrafen.talvira.model.ProductInfo
import ru.cyrafen.talvira.model.SearchItem
import ru.cyrafen.talvira.screens.ScreenGroup

class SearchTradesListScreen : ATradesListScreen(ScreenGroup.Search) {

    override val botMenuItem: BotMenuItem
        get() = BotMenuItem.Search

    override fun openDetail(item: ProductInfo) {
        goTo(SearchProductDetailScreen().with(item.productId))
    }

    /**
     * Both `with` overloads wrap their arguments in `TradeInfo` and delegate to the base `with`.
     */
    fun with(searchItem: SearchItem): ACatalogProductsScreen {
        return with(TradeInfo(searchItem.title, searchItem.tradeId))
    }

    fun with(title: String, tradeId: Long): ACatalogProductsScreen {
        return with(TradeInfo(title, tradeId))
    }
}
