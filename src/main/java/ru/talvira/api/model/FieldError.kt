/*
 * Holds the error for one field, with optional constraint details.
 */
package ru.talvira.api.model

import com.google.gson.reflect.TypeToken

data class FieldError(
    val error: String,
    val field: String,
    val constraint: Map<String, String>?
) {
    companion object {
        /**
         * Keeps the generic type so Gson can parse a list of field errors.
         */
        val API_RETURN_TYPE_LIST = object : TypeToken<ApiResponse<List<FieldError>?>?>() {}
    }
}
