/*
 * Holds one autocomplete suggestion whose id, city and parent may be absent; pharmacyCount and
 * showParent default to 0 and false.
 */
package ru.talvira.app.model.api

import com.google.gson.reflect.TypeToken

data class ApiGeoObjectAutocompleteItem(

    val title: String,
    val parentTitle: String,
    val pharmacyCount: Int = 0,

    val geoObjectId: Long?,

    val showParent: Boolean = false,

    val city: ApiCity?,
    val parent: ApiGeoObjectAutocompleteParentItem?
) {
    companion object {
        val API_RETURN_TYPE_LIST = object : TypeToken<ApiResponse<List<ApiGeoObjectAutocompleteItem>>>() {}
    }
}
