/*
 * Page metadata from the API: a title, a header and an optional product search.
 */
package ru.talvira.app.model.api

import com.google.gson.reflect.TypeToken

data class ApiMetaDetail(
    val metaDetailId: Long,
    val pageTitle: String,
    val pageHeader: String,
    val productSearch: ApiProductSearch?
) {

    companion object {
        /**
         * Type token that lets Gson parse the wrapped response.
         */
        val API_RETURN_TYPE = object : TypeToken<ApiResponse<ApiMetaDetail>>() {}
    }
}
