/*
 * Map statistics from the API: counts, a price range and flags that say which buttons to show.
 */
package ru.talvira.app.model.api

import com.google.gson.reflect.TypeToken

data class ApiMapStatistics(
    val count: Int,
    val countInView: Int,
    val hasPickup: Boolean,
    val hasPickupFiltered: Boolean,
    val maxPrice: Int,
    val minPrice: Int,
    val pharmacyCount: Int,
    val showDiscountPriceButton: Boolean,
    val showExpress1hButton: Boolean,
    val showExpressButton: Boolean,
    val showFullCartButton: Boolean,
    val showFavoritesButton: Boolean
) {

    companion object {
        /**
         * Keeps the generic ApiResponse type, which erasure would otherwise lose, so Gson can
         * parse the wrapped response.
         */
        val API_RETURN_TYPE = object : TypeToken<ApiResponse<ApiMapStatistics>>() {}
    }
}
