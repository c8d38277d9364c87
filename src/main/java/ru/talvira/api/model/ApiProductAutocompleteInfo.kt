/*
 * Holds one autocomplete response: an optional promo product plus separate lists of suggestions,
 * trades, categories, producers and products.
 */
package ru.talvira.api.model

data class ApiProductAutocompleteInfo(
    val promoProduct: ApiProductSummary?,
    val suggests: List<ApiAutocompleteSuggest>,
    val suggestsV2: List<ApiAutocompleteSuggest>,
    val trades: List<ApiPropertyValue>,
    val categories: List<ApiAutocompleteCategory>,
    val producers: List<ApiPropertyValue>,
    val products: List<ApiAutocompleteProductSummary>
)
