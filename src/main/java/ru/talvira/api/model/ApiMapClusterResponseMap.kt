/*
 * Pairs item markers with cluster markers; either list may be null.
 */
package ru.talvira.api.model

data class ApiMapClusterResponseMap(
    val items: List<ApiMapPharmacyMarker>?,
    val clusters: List<ApiMapClusterMarker>?
)
