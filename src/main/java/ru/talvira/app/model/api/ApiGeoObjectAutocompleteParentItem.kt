/*
 * Parent of a suggestion; unlike the suggestion, its city is required.
 */
package ru.talvira.app.model.api

data class ApiGeoObjectAutocompleteParentItem(

    val title: String,
    val prepositionalTitle: String,
    val parentTitle: String,
    val pharmacyCount: Int,

    val geoObjectId: Long?,

    val city: ApiCity
)
