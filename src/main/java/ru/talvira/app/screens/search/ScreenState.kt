package ru.talvira.app.screens.search

import ru.talvira.api.model.ApiAutocompleteCategory
import ru.talvira.api.model.ApiPromoItem
import ru.talvira.api.model.ApiPropertyValue

/**
 * Closed set of search screen states. A when over it without an else branch must cover every
 * state, so adding a state here breaks compilation until each such when handles it.
 */
sealed interface ScreenState {

    /**
     * Initial + promoted queries, search history, recommendations
     */
    data class Initial(
        val promotedQueries: List<SuggestedElement>,
        val searchHistory: List<String>,
        val recommendations: List<ApiPromoItem>,
    ) : ScreenState

    /**
     * Show some loader UI while loading data
     */
    data object Loading : ScreenState

    /**
     * Suggestions found for the current query
     */
    data class SearchSuggestion(
        val query: String,
        val querySuggestions: List<SuggestedElement>,
        val promotedProduct: ProductSuggestion?,
        val history: List<String>,
        val products: List<ProductSuggestion>,
        val categories: List<ApiAutocompleteCategory>,
        val producers: List<ApiPropertyValue>,
    ) : ScreenState

    /**
     * No valid data was found
     */
    data class Empty(
        val query: String,
    ) : ScreenState
}
