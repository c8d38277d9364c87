/*
 * Combines a total count, the map markers and a flat list of ApiPharmacy records.
 */
package ru.talvira.api.model

data class ApiPharmacyClusterResponse(
    val count: Int,
    val map: ApiPharmacyClusterResponseMap,
    val pharmacyList: List<ApiPharmacy>
)
