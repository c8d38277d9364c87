/*
 * Immutable link record with image, text and URL.
 */
package ru.talvira.app.model.api

import com.google.gson.reflect.TypeToken

data class ApiReadingLink(
    val alt: String,
    val description: String,
    val image: String,
    val url: String,
) {

    companion object {
        /**
         * An anonymous subclass keeps the nested generic type that erasure would strip from a
         * class literal.
         */
        val API_RETURN_TYPE_LIST: TypeToken<ApiResponse<List<ApiReadingLink>>> =
            object : TypeToken<ApiResponse<List<ApiReadingLink>>>() {}
    }
}
