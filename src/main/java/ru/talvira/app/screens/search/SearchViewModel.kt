/*
 * Drives the search screen by publishing ScreenState values to screenState: either an Initial
 * screen of promoted queries, history and recommendations, or the outcome of an autocomplete
 * request for a query. Construction runs search when a non-blank query is given and
 * loadInitialData otherwise. Afterwards each cart-context emission calls searchCurrent while the
 * screen is Empty, Initial or SearchSuggestion. searchCurrent repeats the last query or reloads
 * the initial screen. Dependencies are read from App on every access rather than held.
 */
package ru.talvira.app.screens.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras

import ru.talvira.api.model.ApiPopularQuery
import ru.talvira.app.ALoadableBaseViewModel
import ru.talvira.app.App
import ru.talvira.app.api.RPC
import ru.talvira.app.api.isAutocompleteEmpty
import ru.talvira.app.model.commons.CartContextState
import ru.talvira.app.screens.Screen
import ru.talvira.app.storage.LocalCachedData
import ru.talvira.app.storage.LocalData
import ru.talvira.app.ui.notification.NotificationProvider
import ru.talvira.app.ui.notification.NotificationsDelegate
import ru.talvira.app.utils.collectIn

class SearchViewModel(
    searchQuery: String?
) : ALoadableBaseViewModel(Screen.Search) {

    /**
     * Exposes the same cart-context flow that init collects.
     */
    val cartContext: LiveData<CartContextState> = localData.cartContextFlow.asLiveData()
    val screenState = MutableLiveData<ScreenState>()

    init {
        // Refresh the visible content whenever the cart context changes
        localData.cartContextFlow
            .collectIn(viewModelScope) {
                val currentState = screenState.value
                // Any other state, including Loading (set by showLoading at the start of search)
                // or null, triggers no new request on a cart change.
                if (currentState is ScreenState.Empty ||
                    currentState is ScreenState.Initial ||
                    currentState is ScreenState.SearchSuggestion
                ) searchCurrent()
            }

        // A null or blank query such as "  " goes to the initial screen instead of searching.
        if (!searchQuery.isNullOrBlank()) search(query = searchQuery) else loadInitialData()
    }

    /**
     * A popular query with a singleProductId becomes a Product with that id; without one, it
     * becomes a ProductList carrying its productSearch.
     */
    private fun mapPromotedQueries(promotedQueries: List<ApiPopularQuery>) = promotedQueries.map {
        val singleProductId = it.singleProductId
        if (singleProductId == null)
            SuggestedElement.ProductList(it.title, it.productSearch)
        else SuggestedElement.Product(it.title, singleProductId)
    }.toList()

    /** True if any non-blank word of [query] starts one of the words of [s], ignoring case. */
    private fun matchesWords(s: String, query: String): Boolean {
        if (s.isBlank()) return false
        // For example, s = "Red apple juice" and query = "app" gives true because "apple" starts
        // with "app"; a blank query leaves no search words, so the result is false.
        val words = s.split(Regex("""\s+"""))
        val searchWords = query.split(Regex("""\s+""")).filter { it.isNotBlank() }
        return searchWords.any { sw -> words.any { w -> w.startsWith(sw, true) } }
    }

    private fun showLoading() {
        screenState.value = ScreenState.Loading
    }

    private val cachedData: LocalCachedData
        get() = App.cachableData

    private val localData: LocalData
        get() = App.localData

    /**
     * A new NotificationsDelegate is created on each access.
     */
    private val notificationsController: NotificationProvider
        get() = NotificationsDelegate()

    private val rpc: RPC
        get() = App.rpc

    fun clearHistory() {
        localData.clearSearchHistory()
        loadInitialData()
    }

    fun search(query: String) {
        doLoadJob({ showLoading() }) { disposable ->
            val result = rpc.autocomplete(query)
            // On a null result the disposable is stopped and an error notification is shown, and
            // screenState is not updated.
            if (result == null) {
                disposable.stop()
                notificationsController.showErrorNotification()
                return@doLoadJob
            }

            val screenState = if (result.isAutocompleteEmpty) {
                ScreenState.Empty(
                    query = query
                )
            } else {
                val suggestedElements =
                    result.suggestsV2.mapIndexed { i, it ->
                        SuggestedElement.SearchHint(
                            title = it.title,
                            query = it.query ?: it.title,
                            position = i + 1
                        )
                    }.toList()
                val suggestedProduct = result.promoProduct?.toLocalModel()
                ScreenState.SearchSuggestion(
                    query = query,
                    querySuggestions = suggestedElements,
                    promotedProduct = suggestedProduct,
                    history = localData.getSearchHistory()
                        ?.filter { matchesWords(s = it, query = query) }
                        ?.take(3)
                        ?: listOf(),
                    products = result.products.map { product -> product.toLocalModel() },
                    categories = result.categories,
                    producers = result.producers
                )
            }

            disposable.stop()
            // Qualified because the local val screenState shadows the property.
            this@SearchViewModel.screenState.value = screenState
        }
    }

    /**
     * Only SearchSuggestion and Empty carry a query to repeat; Initial, Loading or no state
     * reloads the initial screen.
     */
    fun searchCurrent() {
        when (val state = screenState.value) {
            is ScreenState.SearchSuggestion -> search(query = state.query)
            is ScreenState.Empty -> search(query = state.query)
            else -> loadInitialData()
        }
    }

    fun onSearchTextChanged(searchString: String) {
        // The stored entry for searchString is removed first, then a SearchSuggestion screen gets
        // its history refiltered against its own query; other states are left unchanged.
        localData.removeSearchHistory(searchString)
        (screenState.value as? ScreenState.SearchSuggestion)?.let { screen ->
            screenState.value = screen.copy(
                history = localData.getSearchHistory()
                    ?.filter { matchesWords(s = it, query = screen.query) }
                    ?.take(3)
                    ?: listOf()
            )
        }
    }

    fun loadInitialData() {
        doLoadJob {
            // Show the cached defaults first, then update once fresh data has loaded
            val defaultPromotedQueries = cachedData.promotedQueries.getDefault()
            val defaultRegions = cachedData.promotedProducts.getDefault()
            screenState.value = ScreenState.Initial(
                promotedQueries = mapPromotedQueries(defaultPromotedQueries),
                searchHistory = localData.getSearchHistory() ?: emptyList(),
                recommendations = defaultRegions
            )

            val promotedQueries = cachedData.promotedQueries.get() ?: emptyList()
            val regions = cachedData.promotedProducts.get() ?: emptyList()
            if (promotedQueries != defaultPromotedQueries || regions != defaultRegions) {
                screenState.value = ScreenState.Initial(
                    promotedQueries = mapPromotedQueries(promotedQueries),
                    searchHistory = localData.getSearchHistory() ?: emptyList(),
                    recommendations = regions
                )
            }
        }
    }

    class Factory(private val searchQuery: String?) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            // modelClass is ignored and a SearchViewModel is always returned, so the cast holds
            // only when that class is requested.
            return SearchViewModel(searchQuery) as T
        }
    }
}
