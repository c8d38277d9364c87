package ru.talvira.app.screens.search

import android.content.Context
import android.os.Bundle

import androidx.core.view.isGone

import ru.talvira.api.model.ApiProductSearch
import ru.talvira.api.model.ProductSummary
import ru.talvira.app.databinding.ScreenProductListWithSearchBinding
import ru.talvira.app.logic.navigation.BackReason
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.ApiSearchEventType
import ru.talvira.app.model.local.SortOption
import ru.talvira.app.screens.Screen
import ru.talvira.app.screens.ScreenGroup
import ru.talvira.app.screens.catalog.ASearchableProductListScreen
import ru.talvira.app.screens.product.AProductController
import ru.talvira.app.screens.product.DefaultProductController

abstract class ASearchResultScreen(
    group: ScreenGroup,
    screen: Screen = Screen.SearchResults
) : ASearchableProductListScreen(screen, group, SortOption.DefaultForSearchResults) {

    /** Поисковый запрос, по результатам которого открыт данный экран. */
    protected lateinit var query: String
        /**
         * Set only by performSearch or restoreState. Reading it before either throws, because it
         * is lateinit.
         */
        private set

    /** Признак загруженных подсказок, сохраняется вместе с состоянием экрана. */
    private var suggestionsLoaded: Boolean = false

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        // A missing key restores an empty query, so the property is never left uninitialized after
        // a restore.
        query = bundle.getString(KEY_QUERY).orEmpty()
        suggestionsLoaded = bundle.getBoolean(KEY_SUGGESTIONS_LOADED)
    }

    override fun saveState(): Bundle {
        return super.saveState().apply {
            putString(KEY_QUERY, query)
            putBoolean(KEY_SUGGESTIONS_LOADED, suggestionsLoaded)
        }
    }

    override fun beforeProductClick(item: ProductSummary) {
        // A product click and an add to cart send the same analytics pair and a search event with
        // the product id. They differ only in the event type.
        analytics("search", "full_query" to query)
        searchEventTracker.trackEvent(ApiSearchEventType.SearchClick, query, item.productId)
    }

    protected open fun buildSearchTarget(searchQuery: String): TargetScreen = TargetScreen.Search(screenGroup, searchQuery)

    override fun createProductController(): AProductController = DefaultProductController(
        screen = this,
        recentPharmacyDataChangedCallback = { updateCartData(it) },
        launchProductDetailsFunction = { buildProductDetailScreen(it) },
        beforeClickCallback = { beforeProductClick(it) },
        afterAddToCart = { product, count -> onProductAdded(product, count) },
    )

    override fun buildProductDetailScreen(productId: Long) = TargetScreen.ProductDetails(screenGroup, productId)

    protected fun onProductAdded(product: ProductSummary, count: Int) {
        analytics("search", "full_query" to query)
        searchEventTracker.trackEvent(ApiSearchEventType.SearchCart, query, product.productId)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        titleRegistry.setTitle(M(), "Товары")
    }

    fun performSearch(query: String): ASearchableProductListScreen {
        // Stored before the filter is built, so analytics and getSearchQuery return this query.
        this.query = query
        return withBaseFilter(ApiProductSearch(query = query, city = localData.cityId))
    }

    override fun reloadProducts() {
        setSearchBlockVisible(true)
        super.reloadProducts()
        // Cleared after the base reload has started.
        suggestionsLoaded = false
    }

    override fun getExtraPairs(): Array<Pair<String, Any>> = arrayOf(
        "full_query" to query
    )

    override fun onResume() {
        // Hidden on every resume. The cast requires the screen to be inflated with
        // ScreenProductListWithSearchBinding.
        super.onResume()
        (binding as ScreenProductListWithSearchBinding).searchToolbar.toolbar.buttonSearch.isGone = true
    }

    override fun getSearchQuery() = query

    // Возврат назад; если предыдущий экран - поиск, он активируется
    override fun onSearchCleared() {
        goBack(BackReason.Flow) {
            if (it.screenType == Screen.Search) {
                it.activateSearch()
            }
        }
    }

    override fun openSearch() {
        // Reopens search with the query currently shown, not an empty one.
        openScreen(buildSearchTarget(getSearchQuery()))
    }

    companion object {
        /** Ключи сохраняемого состояния экрана. */
        private const val KEY_QUERY = "query"
        private const val KEY_SUGGESTIONS_LOADED = "suggestionsLoaded"
    }
}
