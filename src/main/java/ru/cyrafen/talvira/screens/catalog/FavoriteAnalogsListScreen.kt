/*
 * Analogs list for the favorites section, tagged with the favorite menu item; choosing a product
 * opens a favorites product detail by its productId.
 */
package ru.cyrafen.talvira.screens.catalog

import ru.cyrafen.talvira.model.BotMenuItem
import ru.cyrafen.talvira.model.ProductInfo
import ru.cyrafen.talvira.screens.ScreenGroup

class FavoriteAnalogsListScreen : AnAnalogsListScreen(ScreenGroup.Favorite) {

    override val botMenuItem: BotMenuItem = BotMenuItem.Favorite

    override fun openDetail(item: ProductInfo) {
        goTo(FavoriteProductDetailScreen().with(item.productId))
    }
}
