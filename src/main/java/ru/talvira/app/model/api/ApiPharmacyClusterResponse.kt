package ru.talvira.app.model.api

import com.google.gson.reflect.a_2

/**
 * pharmacyList is non-null, unlike both marker lists inside map.
 */
data class ApiPharmacyClusterResponse(
    val count: Int,
    val map: ApiPharmacyClusterResponseMap,
    val pharmacyList: List<ApiPharmacy>
) {
    companion object {
        val API_RETURN_TYPE = object : a_2<ApiResponse<ApiPharmacyClusterResponse>>() {}
    }
}
