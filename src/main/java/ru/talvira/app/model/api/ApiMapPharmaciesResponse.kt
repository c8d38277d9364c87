/*
 * Models a map pharmacies response: nullable id-keyed prices, totals, two item lists and
 * statistics.
 */
package ru.talvira.app.model.api

import com.google.gson.reflect.TypeToken

data class ApiMapPharmaciesResponse(
    val pharmacies: Map<Long, ApiMapPharmacyPrice>?,
    val total: Int,
    val totalDistinct: Int,
    val byDistance: List<ApiMapByListItem>,
    val byMinPrice: List<ApiMapByListItem>,
    val statistics: ApiMapStatistics,
) {
    companion object {
        /**
         * Captures the full generic type, which erasure would drop, so Gson can parse the wrapped
         * response.
         */
        val API_RETURN_TYPE = object : TypeToken<ApiResponse<ApiMapPharmaciesResponse>>(){}
    }
}
