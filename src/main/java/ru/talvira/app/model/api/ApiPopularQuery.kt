/*
 * Describes a popular search query with its search parameters and matching product ids.
 */
package ru.talvira.app.model.api

import com.google.gson.reflect.TypeToken

data class ApiPopularQuery(
    val title: String,
    val url: String,
    val productSearch: ApiProductSearch,
    val productIds: List<Long>,
    val singleProductId: Long?
) {
    companion object {
        /**
         * Decodes a whole list of queries from one response.
         */
        val API_RETURN_TYPE_LIST = object : TypeToken<ApiResponse<List<ApiPopularQuery>>>() {}
    }
}
