/*
 * Bundles the map markers with lookup tables keyed by Long id, plus a total count and statistics.
 */
package ru.talvira.api.model

/**
 * Only partners may be null; pharmacies and extendedPickups are always present.
 */
data class ApiMapClusterResponse(
    val count: Int,
    val map: ApiMapClusterResponseMap,
    val partners: Map<Long, ApiMapPartner>?,
    val pharmacies: Map<Long, ApiPharmacy>,
    val extendedPickups: Map<Long, ApiMapExtendedPickupPrice>,
    val statistics: ApiMapStatistics
)
