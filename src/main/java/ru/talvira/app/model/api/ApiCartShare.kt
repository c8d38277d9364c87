/*
 * Holds a cart share URL.
 */
package ru.talvira.app.model.api

import com.google.gson.reflect.TypeToken

data class ApiCartShare(
    val url: String
) {
    companion object {
        /**
         * The anonymous subclass keeps ApiResponse's generic type for Gson at runtime.
         */
        val API_RETURN_TYPE = object: TypeToken<ApiResponse<ApiCartShare>>() {}
    }
}
