package ru.talvira.app.screens.search

import kotlinx.coroutines.launch
import ru.talvira.api.model.ApiProductSearch
import ru.talvira.app.App
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.BotMenuItem
import ru.talvira.app.screens.Screen
import ru.talvira.app.screens.ScreenGroup
import ru.talvira.app.utils.hideKeyboardFromFragment

class ReminderSearchScreen :
    ASearchV2Screen(ScreenGroup.Home, Screen.ReminderProductSearch) {

    override val botMenuItem = BotMenuItem.Home

    /**
     * Never opens product details: a chosen product opens reminder creation instead, and results,
     * product lists and the barcode scan are the reminder copies, whose products are selected for a
     * reminder.
     */
    override fun navigateTo(screenId: TargetScreen, retainScreen: Boolean?) = when (screenId) {
        is TargetScreen.ProductDetails -> openCreateReminder(screenId.productId)
        is TargetScreen.SearchResults -> super.navigateTo(TargetScreen.ReminderSearchResults(screenId.query), retainScreen)
        is TargetScreen.ProductScan -> super.navigateTo(TargetScreen.ReminderProductScan, retainScreen)
        is TargetScreen.PromotedProductList ->
            super.navigateTo(TargetScreen.ReminderPromotedProductList(screenId.title, screenId.search), retainScreen)
        else -> super.navigateTo(screenId, retainScreen)
    }

    override fun promotedProductListScreen(title: String, baseFilter: ApiProductSearch): TargetScreen =
        TargetScreen.ReminderPromotedProductList(title, baseFilter)

    /**
     * Hides the keyboard and logs the choice before navigating away from search. The suggestion
     * holds only the product id: its summary comes from products.Get.
     */
    private fun openCreateReminder(productId: Long) {
        hideKeyboardFromFragment()
        logEvent(
            "search product chosen",
            "product_id" to productId
        )
        launchScope().launch {
            val search = ApiProductSearch(cityId = App.localData.cityId, productIds = listOf(productId))
            val product = App.rpc.search(search, 0, 1)?.firstOrNull() ?: return@launch
            super.navigateTo(TargetScreen.ReminderCreate(product), null)
        }
    }
}
