/*
 * Search results screen in the Home group, registered as Screen.ReminderProductSearchResult, for
 * choosing products for a reminder. Its product controller is a
 * ReminderSelectableProductController that gets this screen's cart update, pre-click and
 * product-added callbacks. Each product tap logs "search product chosen" with the product id. A
 * new search query goes to TargetScreen.ReminderSearch, so the flow stays within reminder search.
 */
package ru.talvira.app.screens.search

import ru.talvira.api.model.ProductSummary
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.BotMenuItem
import ru.talvira.app.screens.Screen
import ru.talvira.app.screens.ScreenGroup
import ru.talvira.app.screens.product.ReminderSelectableProductController

class ReminderSearchResultScreen : ASearchResultScreen(
    group = ScreenGroup.Home,
    screen = Screen.ReminderProductSearchResult,
) {
    override val botMenuItem = BotMenuItem.Home

    override fun buildProductController() = ReminderSelectableProductController(
        screen = this,
        updateCartData = ::updateCartData,
        beforeProductClick = ::beforeProductClick,
        onProductAdded = ::onProductAdded,
    )

    override fun beforeProductClick(item: ProductSummary) {
        logEvent("search product chosen", "product_id" to item.productId)
    }

    override fun buildSearchTarget(searchQuery: String) = TargetScreen.ReminderSearch(searchQuery)

    override fun buildProductDetailScreen(productId: Long): TargetScreen.ProductDetails =
        throw RuntimeException("Should be never called")
}
