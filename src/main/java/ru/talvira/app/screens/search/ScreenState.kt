package ru.talvira.app.screens.search

/**
 * Closed set of search screen states. A when over it without an else branch must cover every
 * state, so adding a state here breaks compilation until each such when handles it.
 */
sealed interface ScreenState {

    /**
     * Initial + promoted queries, search history, recommendations
     */
    data class Initial(
        val promotedQueries: List<GroupInitialQuery>,
        val searchHistory: List<ProductRecentInitialQuery>,
        val recommendations: List<ProductRecommendationsDataItem>,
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
        val querySuggestions: List<ProductSterlingRequestSuggestionsDataItem>,
        val promotedProduct: ProductSuggestion?,
        val history: List<ProductRecentRequestMappingItem>,
        val products: List<ProductSuggestion>,
        val categories: List<ProductCategorySuggestion>,
        val producers: List<ProductProducerSuggestion>,
    ) : ScreenState

    /**
     * No valid data was found
     */
    data class Empty(
        val query: String,
    ) : ScreenState
}
