/*
 * Product detail in the Cart group that builds its analogs list as CartAnalogsListScreen, which
 * opens Cart details again, so the chain stays inside Cart.
 */
package ru.cyrafen.talvira.screens.catalog

import android.annotation.SuppressLint

import ru.cyrafen.talvira.model.BotMenuItem
import ru.cyrafen.talvira.screens.ScreenGroup

@SuppressLint("ViewConstructor")
class CartProductDetailScreen : AProductDetailScreen(ScreenGroup.Cart) {

    override val botMenuItem: BotMenuItem = BotMenuItem.Cart

    override fun buildAnalogsListScreen(): AnAnalogsListScreen = CartAnalogsListScreen()

}
