/*
 * Parent of an autocomplete item; every field except geoObjectId is non-null, city included.
 */
package ru.talvira.api.model

data class ApiGeoObjectAutocompleteParentItem(
    val title: String,
    val prepositionalTitle: String,
    val parentTitle: String,
    val pharmacyCount: Int,
    val geoObjectId: Long?,
    val city: ApiCity,
)
