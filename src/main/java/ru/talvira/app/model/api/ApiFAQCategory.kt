/*
 * Groups FAQ items under a titled category with an alias.
 */
package ru.talvira.app.model.api

import com.google.gson.reflect.TypeToken

data class ApiFAQCategory(
    val id: Long,
    val title: String,
    val alias: String,
    val items: List<ApiFAQItem>
) {

    companion object {
        /**
         * Lets Gson decode a whole category list inside an ApiResponse.
         */
        val API_RETURN_TYPE_LIST: TypeToken<ApiResponse<List<ApiFAQCategory>>> =
            object : TypeToken<ApiResponse<List<ApiFAQCategory>>>() {}
    }
}
