/*
 * Groups autocomplete results: an optional promo product plus lists of suggestions, trades,
 * categories, producers and products, with a Gson type token for decoding.
 */
package ru.talvira.app.model.api

import com.google.gson.reflect.TypeToken

data class ApiProductAutocompleteInfo (
    val promoProduct: ApiProductSummary?,
    val suggests: List<ApiAutocompleteSuggest>,
    val trades: List<ApiPropertyValue>,
    val categories: List<ApiAutocompleteCategory>,
    val producers: List<ApiPropertyValue>,
    val products: List<ApiProductSummary>
) {
    /**
     * True only when the promo product is null and all five lists are empty.
     */
    fun isBlank(): Boolean =
        (promoProduct == null) && suggests.isEmpty() && trades.isEmpty() && categories.isEmpty() &&
        producers.isEmpty() && products.isEmpty()

    companion object {
        val API_RETURN_TYPE = object: TypeToken<ApiResponse<ApiProductAutocompleteInfo>>(){}
    }
}
