/*
 * Splits map points into single-pharmacy markers and clusters; either list may be null, so callers
 * must check.
 */
package ru.talvira.api.model

data class ApiPharmacyClusterResponseMap(
    val pharmacyMarkers: List<ApiPharmacyMarker>?,
    val clusterMarkers: List<ApiPharmacyClusterMarker>?
)
