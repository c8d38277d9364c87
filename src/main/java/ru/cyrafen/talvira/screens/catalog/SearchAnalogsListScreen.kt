/*
 * Analogs list in the Search group that highlights Search and opens each tapped analog in the
 * Search detail screen.
 */
package ru.cyrafen.talvira.screens.catalog

import ru.cyrafen.talvira.model.BotMenuItem
import ru.cyrafen.talvira.model.ProductInfo
import ru.cyrafen.talvira.screens.ScreenGroup

class SearchAnalogsListScreen : AnAnalogsListScreen(ScreenGroup.Search) {

    override val botMenuItem: BotMenuItem
        get() = BotMenuItem.Search

    override fun openDetail(item: ProductInfo) {
        goTo(SearchProductDetailScreen().with(item.productId))
    }
}
