/*
 * Analogs list in the Orders group that highlights Account and opens each tapped analog in the
 * Orders detail screen.
 */
package ru.cyrafen.talvira.screens.catalog

import ru.cyrafen.talvira.model.BotMenuItem
import ru.cyrafen.talvira.model.ProductInfo
import ru.cyrafen.talvira.screens.ScreenGroup

class OrdersAnalogsListScreen : AnAnalogsListScreen(ScreenGroup.Orders) {

    override val botMenuItem: BotMenuItem
        get() = BotMenuItem.Account

    /**
     * Navigation stays within the Orders group by opening the Orders detail screen.
     */
    override fun openDetail(item: ProductInfo) {
        goTo(OrderProductDetailScreen().with(item.productId))
    }
}
