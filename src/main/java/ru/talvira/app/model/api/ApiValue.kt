/*
 * A nullable value-title pair, defaulting to empty strings, parsed from the API as a list.
 */
package ru.talvira.app.model.api

import com.google.gson.reflect.TypeToken

data class ApiValue(
    val value: String? = "",
    val title: String? = ""
) {
    companion object {
        val API_RETURN_TYPE_LIST = object : TypeToken<ApiResponse<List<ApiValue>>>() {}
    }
}
