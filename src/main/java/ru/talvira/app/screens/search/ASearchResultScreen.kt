/*
 * Base screen for the product results of one text query, built on the searchable product list.
 * performSearch stores the query and installs a base filter scoped to the current city. The query
 * then feeds searchQuery, the analytics pairs and the search target opened from the toolbar. The
 * query and a suggestions-loaded flag survive screen recreation through saveState and
 * restoreState. Product clicks and cart additions go through a DefaultProductController, whose
 * callbacks report the query to analytics.
 */
package ru.talvira.app.screens.search

import android.content.Context
import android.os.Bundle

import androidx.core.view.isGone

import ru.talvira.api.model.ApiProductSearch
import ru.talvira.api.model.ProductSummary
import ru.talvira.app.App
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
         * Only performSearch and restoreState assign it. Reading it before either has run, for
         * example through searchQuery or getExtraPairs, throws because the property is lateinit.
         */
        private set

    /** Признак загруженных подсказок, сохраняется вместе с состоянием экрана. */
    private var suggestionsLoaded: Boolean = false

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        // A bundle without the key yields an empty query, so the property is still initialized.
        query = bundle.getString(KEY_QUERY).orEmpty()
        suggestionsLoaded = bundle.getBoolean(KEY_SUGGESTIONS_LOADED)
    }

    override fun saveState(): Bundle {
        // Adds to the bundle returned by the superclass, so the base state and these two keys are
        // saved and restored together.
        return super.saveState().apply {
            putString(KEY_QUERY, query)
            putBoolean(KEY_SUGGESTIONS_LOADED, suggestionsLoaded)
        }
    }

    override fun beforeProductClick(item: ProductSummary) {
        logEvent("search", "full_query" to query)
        App.analytic.trackReport(ApiSearchEventType.SearchClick, query, item.productId)
    }

    protected open fun buildSearchTarget(searchQuery: String): TargetScreen = TargetScreen.Search(kind, searchQuery)

    /**
     * Each callback delegates back to this screen, so overrides of buildProductDetailScreen,
     * updateCartData or beforeProductClick in subclasses are the ones the controller uses.
     */
    override fun buildProductController(): AProductController<*, *> = DefaultProductController(
        screen = this,
        updateCartData = { updateCartData(it) },
        productDetailScreenBuilder = { buildProductDetailScreen(it) },
        beforeProductClick = { beforeProductClick(it) },
        onProductAdded = { product, count -> onProductAdded(product, count) },
    )

    override fun buildProductDetailScreen(productId: Long) = TargetScreen.ProductDetails(kind, productId)

    /**
     * Reports a SearchCart event for the product with the current query; count is not sent.
     */
    protected fun onProductAdded(product: ProductSummary, count: Int) {
        logEvent("search", "full_query" to query)
        App.analytic.trackReport(ApiSearchEventType.SearchCart, query, product.productId)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        App.events.logScreenName(requireActivity(), "Товары")
    }

    fun performSearch(query: String): ASearchableProductListScreen {
        // Stored before the filter is built, so analytics and searchQuery return this query.
        this.query = query
        return withBaseFilter(ApiProductSearch(query = query, cityId = App.localData.cityId))
    }

    /**
     * The flag is cleared after the superclass reload is started, so state saved after a reload
     * records suggestions as not loaded.
     */
    override fun reloadProducts() {
        setSearchBlockVisible(true)
        super.reloadProducts()
        suggestionsLoaded = false
    }

    override fun getExtraPairs(): Array<Pair<String, Any>> = arrayOf(
        "full_query" to query
    )

    /**
     * The cast below requires the binding to be ScreenProductListWithSearchBinding, and any other
     * binding type throws ClassCastException. The left toolbar icon is hidden again on every
     * resume.
     */
    override fun onResume() {
        super.onResume()
        (binding as ScreenProductListWithSearchBinding).appBar.toolbarBinding.leftIcon.isGone = true
    }

    override val searchQuery: String get() = query

    // Возврат назад; если предыдущий экран - поиск, он сам берёт фокус строки поиска при возобновлении
    override fun onSearchCleared() {
        closeScreen(BackReason.Flow)
    }

    override fun openSearchScreen() {
        // Passes the current query, so the search screen opens with it. Subclasses change the
        // destination by overriding buildSearchTarget.
        navigateTo(buildSearchTarget(searchQuery), null)
    }

    companion object {
        /** Ключи сохраняемого состояния экрана. */
        private const val KEY_QUERY = "query"
        private const val KEY_SUGGESTIONS_LOADED = "suggestionsLoaded"
    }
}
