/*
 * Summary of one kit with id, title, image, optional icon and url.
 */
package ru.talvira.app.model.api

import com.google.gson.reflect.TypeToken

data class ApiKitSummary(
    val id: Long,
    val title: String,
    val image: String,
    val icon: String?,
    val url: String?,
) {
    companion object {
        /**
         * The anonymous subclass keeps the List element type for Gson at runtime.
         */
        val API_RETURN_TYPE_LIST = object : TypeToken<ApiResponse<List<ApiKitSummary>>>() {}
    }
}
