/*
 * Bundles a count, a map payload and a pharmacy list; the companion token lets Gson parse it
 * inside ApiResponse.
 */
package ru.talvira.app.model.api

import com.google.gson.reflect.TypeToken

data class ApiPharmacyClusterResponse(
    val count: Int,
    val map: ApiPharmacyClusterResponseMap,
    val pharmacyList: List<ApiPharmacy>
) {
    companion object {
        val API_RETURN_TYPE = object : TypeToken<ApiResponse<ApiPharmacyClusterResponse>>() {}
    }
}
