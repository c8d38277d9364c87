/*
 * Autocomplete entry for a geo object; pharmacyCount and showParent default to 0 and false when
 * omitted.
 */
package ru.talvira.api.model

data class ApiGeoObjectAutocompleteItem(
    val title: String,
    val parentTitle: String,
    val pharmacyCount: Int = 0,
    val geoObjectId: Long?,
    val showParent: Boolean = false,
    val city: ApiCity?,
    val parent: ApiGeoObjectAutocompleteParentItem?,
)
