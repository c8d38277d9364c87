/*
 * Brand detail screen in the Home group, whose product detail targets are also built in the Home
 * group.
 */
package ru.talvira.app.screens.catalog

import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.BotMenuItem
import ru.talvira.app.screens.ScreenGroup

class MainBrandDetailScreen : ABrandDetailScreen(ScreenGroup.Home) {
    override val botMenuItem: BotMenuItem = BotMenuItem.Home
    override fun buildProductDetailScreen(productId: Long) = TargetScreen.ProductDetails(ScreenGroup.Home, productId)
}
