/*
 * Single markers and cluster markers for the map; either list may be null.
 */
package ru.talvira.app.model.api

data class ApiMapClusterResponseMap(
    val items: List<ApiMapPharmacyMarker>?,
    val clusters: List<ApiMapClusterMarker>?,
)
