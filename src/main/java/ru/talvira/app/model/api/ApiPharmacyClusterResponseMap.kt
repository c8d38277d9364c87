/*
 * Holds two marker lists, either of which may be null.
 */
package ru.talvira.app.model.api

data class ApiPharmacyClusterResponseMap(
    val pharmacyMarkers: List<ApiPharmacyMarker>?,
    val clusterMarkers: List<ApiPharmacyClusterMarker>?
)
