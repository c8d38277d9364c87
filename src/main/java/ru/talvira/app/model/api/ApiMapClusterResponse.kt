/*
 * Holds one map response: markers, Long-keyed lookups of partners, pharmacies and pickup prices,
 * and statistics.
 */
package ru.talvira.app.model.api

import com.google.gson.reflect.TypeToken

data class ApiMapClusterResponse(
    val count: Int,
    val map: ApiMapClusterResponseMap,
    val partners: Map<Long, ApiMapPartner>,
    val pharmacies: Map<Long, ApiPharmacy>,
    val extendedPickups: Map<Long, ApiMapExtendedPickupPrice>,
    val statistics: ApiMapStatistics,
) {
    companion object {
        /**
         * Keeps the full generic wrapper type past erasure, so Gson can parse it.
         */
        val API_RETURN_TYPE = object : TypeToken<ApiResponse<ApiMapClusterResponse>>() {}
    }
}
