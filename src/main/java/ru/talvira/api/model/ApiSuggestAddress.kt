/*
 * Data holder for one address suggestion; full title, coordinates and rectangle may be null.
 */
package ru.talvira.api.model

data class ApiSuggestAddress(
    val title: String,
    val subtitle: String,
    val fullTitle: String?,
    val latitude: Double?,
    val longitude: Double?,
    val type: String,
    val rectangle: String?
)
