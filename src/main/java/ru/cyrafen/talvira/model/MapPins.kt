/*
 * Groups pharmacy markers and cluster markers; either list may be null.
 */
package ru.cyrafen.talvira.model

data class MapPins(
    val items: List<MapPharmPin>?,
    val clusters: List<MapClusterPin>?
)
