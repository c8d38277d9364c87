/*
 * A promoted product list in the Home group. Its search opens reminder search, and its products go
 * through the reminder-selectable controller, which is given the base screen's cart-update and
 * pre-click callbacks.
 */
package ru.talvira.app.screens.catalog

import ru.talvira.api.model.ProductSummary
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.BotMenuItem
import ru.talvira.app.screens.ScreenGroup
import ru.talvira.app.screens.product.ReminderSelectableProductController

class ReminderPromotedProductListScreen : APromotedProductListScreen(ScreenGroup.Home) {

    override fun getSearchScreenTarget(query: String?): TargetScreen = TargetScreen.ReminderSearch(query)

    /**
     * Any call throws instead of returning a details target.
     */
    override fun buildProductDetailScreen(productId: Long): TargetScreen.ProductDetails {
        throw RuntimeException("Should be never called")
    }

    override fun buildProductController() = ReminderSelectableProductController(this, ::updateCartData, ::beforeProductClick)

    override val botMenuItem: BotMenuItem? get() = BotMenuItem.Home
}
