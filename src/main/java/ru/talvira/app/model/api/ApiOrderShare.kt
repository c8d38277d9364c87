/*
 * Holds an order's share URL, with a Gson type for parsing the wrapped response.
 */
package ru.talvira.app.model.api

import com.google.gson.reflect.TypeToken

data class ApiOrderShare(
    val url: String
) {
    companion object {
        /**
         * The anonymous subclass keeps the full generic type at runtime for Gson.
         */
        val API_RETURN_TYPE = object : TypeToken<ApiResponse<ApiOrderShare?>?>(){}
    }
}
