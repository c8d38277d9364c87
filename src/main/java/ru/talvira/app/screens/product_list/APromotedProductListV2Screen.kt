/*
 * Shows a promoted product list for a given title and base search filter. withParams sets both
 * values before the screen is used, and they round-trip through the bundle keys "title" and
 * "search". The view model is built lazily from them, so they must be set before the view model is
 * first accessed.
 */
package ru.talvira.app.screens.product_list

import android.os.Bundle
import androidx.fragment.app.viewModels
import ru.talvira.api.model.ApiProductSearch
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.screens.Screen
import ru.talvira.app.screens.ScreenGroup
import ru.talvira.app.utils.putObjectToBundle
import ru.talvira.app.utils.setIfExistsTo

abstract class APromotedProductListV2Screen(
    group: ScreenGroup,
) : AProductListWithSearchScreen<PromotedProductListViewModel>(
    screen = Screen.PromotedProductList,
    group = group,
) {
    private lateinit var title: String
    private lateinit var baseFilter: ApiProductSearch

    override val buildChatTarget: TargetScreen.Chat
        get() = TargetScreen.Chat(TargetScreen.Chat.Params.ProductList(title))

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)

        title = bundle.getString("title", "")
        // The baseFilter property and refresh are handed to setIfExistsTo together, so refresh is
        // tied to the "search" key being present in the bundle.
        bundle.setIfExistsTo("search", ::baseFilter) { refresh() }
    }

    override fun saveState(): Bundle = Bundle().apply {
        putString("title", title)
        putObjectToBundle("search", baseFilter)
    }

    override fun openSearch() {
        navigateTo(TargetScreen.Search(screenGroup))
    }

    /**
     * The factory reads title and baseFilter only on first access. If either lateinit is still
     * unset then, an UninitializedPropertyAccessException is thrown.
     */
    private val promotedListViewModel by viewModels<PromotedProductListViewModel> {
        PromotedProductListViewModel.Factory(title = title, baseFilter = baseFilter)
    }

    override fun getViewModel(): PromotedProductListViewModel = promotedListViewModel

    /**
     * Returns the same instance so a caller can configure the screen right after creating it.
     */
    fun withParams(title: String, baseFilter: ApiProductSearch): APromotedProductListV2Screen {
        this.title = title
        this.baseFilter = baseFilter
        return this
    }
}
