/*
 * Holds a map view's corner coordinates, zoom level and optional pharmacy and position values.
 */
package ru.talvira.api.model

data class ApiMapView(
    val pharmacyId: Long?,
    val neLat: Double,
    val neLon: Double,
    val swLat: Double,
    val swLon: Double,
    val myLat: Double?,
    val outsideBox: Int,
    val zoomLevel: Int,
    val myLon: Double?
)
