package ru.talvira.app.screens.search

import databinding.SearchItemBinding
import images.loadInto
import items.ItemBuilder
import navigation.ScreenGroup
import ru.talvira.api.model.ApiProductSummary
import ru.talvira.app.screens.Screen
import ru.talvira.app.screens.catalog.AFilteredProductListScreen
import ru.talvira.app.screens.catalog.AProductDetailScreen
import ru.talvira.app.screens.catalog.ReminderPromotedProductListScreen
import ru.talvira.app.screens.product.ReminderProductScanScreen
import ru.talvira.app.screens.reminder.CreateReminderScreen
import sections.ScreenType
import utils.bindText
import utils.describe
import utils.hideKeyboard

class ReminderSearchScreen :
    ASearchScreen(false, ScreenGroup.Home, Screen.ReminderProductSearch) {

    override val screenType = ScreenType.Home

    override fun createProductScanScreen() = ReminderProductScanScreen()

    /**
     * Throws on every call, because items here open reminder creation instead of product details.
     */
    override fun createProductDetailScreen(): AProductDetailScreen {
        throw RuntimeException("Should be never called")
    }

    override fun createPromotedListScreen(): AFilteredProductListScreen = ReminderPromotedProductListScreen()

    override fun buildPresenterConfig(): ItemBuilder.Presenter =
        ItemBuilder.presenterOf<SearchItemBinding, ASearchScreen.SearchItemData>({ value.productId }) { _, _, itemData ->
            bindSearchItem(itemData)
        }

    override fun createSearchResultScreen(): ASearchResultScreen = ReminderSearchResultScreen()

    private fun SearchItemBinding.bindSearchItem(itemData: ASearchScreen.SearchItemData) {
        val product = itemData.value

        title.text = product.title
        // Passes null when imageInfos is null or empty; otherwise the first image is loaded.
        image.loadInto(product.imageInfos?.firstOrNull())

        about.bindText(product.describe(), true)

        root.setOnClickListener { openCreateReminder(product) }
    }

    /**
     * Hides the keyboard and logs the choice before navigating away from search.
     */
    private fun openCreateReminder(product: ApiProductSummary) {
        hideKeyboard()
        trackEvent(
            "search product chosen",
            "product_id" to product.productId
        )
        // Saves the chosen title before navigation, so it is stored even if the next screen is
        // left at once.
        storage.save(product.title)
        navigate(CreateReminderScreen().withProduct(product))
    }
}
