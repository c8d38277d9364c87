/*
 * Holds an uploaded image's hash and web path, with a TypeToken for Gson parsing.
 */
package ru.talvira.app.model.api

import com.google.gson.reflect.TypeToken

data class ApiUploadedImage(
    val hash: String,
    val webPath: String,
) {
    companion object {
        val API_RETURN_TYPE = object : TypeToken<ApiResponse<ApiUploadedImage>>() {}
    }
}
