/*
 * Shows a custom product list defined by a base URL. The caller must set the URL through
 * setBaseUrl before the view model is first accessed, because the lazily invoked factory reads it
 * then. restoreState and saveState carry the URL under "BaseUrl", so a recreated screen builds its
 * view model with the same URL. The chat target passes the page title that the view model loaded.
 */
package ru.talvira.app.screens.product_list

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.BotMenuItem
import ru.talvira.app.screens.Screen
import ru.talvira.app.screens.ScreenGroup

class CustomProductListV2Screen: AProductListWithSearchScreen<CustomProductListViewModel>(
    screen = Screen.PromotedProductList, group = ScreenGroup.Catalog
) {

    override val botMenuItem = BotMenuItem.Catalog

    /**
     * Reading this before setBaseUrl or restoreState assigns it throws, since it is lateinit.
     */
    private lateinit var baseUrl: String

    override val viewModel: CustomProductListViewModel by viewModels { createFactory(this) }

    override fun chatTarget() = TargetScreen.Chat(TargetScreen.Chat.Params.ProductList(viewModel.pageTitle))

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        // A missing key restores an empty string, which is then handed to the view model factory.
        baseUrl = bundle.getString("BaseUrl", "")
    }

    override fun saveState() = Bundle().also {
        it.putString("BaseUrl", baseUrl)
    }

    override fun openSearch() = navigateTo(TargetScreen.Search(screen))

    /**
     * Returns the screen itself so it can be configured in one chained expression.
     */
    fun setBaseUrl(url: String): CustomProductListV2Screen {
        this.baseUrl = url
        return this
    }

    companion object {
        private fun createFactory(screen: CustomProductListV2Screen): ViewModelProvider.Factory {
            return CustomProductListViewModel.Factory(baseUrl = screen.baseUrl)
        }
    }
}
