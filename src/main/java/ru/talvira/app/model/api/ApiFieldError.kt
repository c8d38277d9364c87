/*
 * Holds one validation error for a named field, with optional constraint details; the token reads
 * a list of them.
 */
package ru.talvira.app.model.api

import com.google.gson.reflect.TypeToken

data class ApiFieldError(
    val error: String,
    val field: String,
    val constraint: Map<String, String>?
) {
    companion object {
        val API_RETURN_TYPE_LIST = object : TypeToken<ApiResponse<List<ApiFieldError>>>() {}
    }
}
