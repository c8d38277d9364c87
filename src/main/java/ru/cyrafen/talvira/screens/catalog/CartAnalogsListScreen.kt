/*
 * Analogs list in the Cart group whose openDetail opens CartProductDetailScreen for the item's
 * productId, so navigation stays under ScreenGroup.Cart and BotMenuItem.Cart.
 */
package ru.cyrafen.talvira.screens.catalog

import android.annotation.SuppressLint

import ru.cyrafen.talvira.model.BotMenuItem
import ru.cyrafen.talvira.model.ProductInfo
import ru.cyrafen.talvira.screens.ScreenGroup

@SuppressLint("ViewConstructor")
class CartAnalogsListScreen : AnAnalogsListScreen(ScreenGroup.Cart) {

    override val botMenuItem: BotMenuItem = BotMenuItem.Cart

    override fun openDetail(item: ProductInfo) {
        goTo(CartProductDetailScreen().with(item.productId))
    }
}
