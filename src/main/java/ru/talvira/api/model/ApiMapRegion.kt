/*
 * Map bounding box given by two corner latitude and longitude pairs.
 */
package ru.talvira.api.model

data class ApiMapRegion(
    /** north-east */
    val neLat: Double,
    val neLon: Double,
    /** south-west */
    val swLat: Double,
    val swLon: Double,
)
