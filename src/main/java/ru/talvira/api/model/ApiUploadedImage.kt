/*
 * Data holder for an uploaded image's hash and web path.
 */
package ru.talvira.api.model

import com.google.gson.reflect.TypeToken

data class ApiUploadedImage(
    val hash: String,
    val webPath: String
) {
    companion object {
        /**
         * The anonymous TypeToken subclass keeps the full generic type
         * ApiResponse<ApiUploadedImage> at runtime, which erasure would otherwise lose, so Gson
         * can deserialize the nested type.
         */
        val API_RETURN_TYPE = object : TypeToken<ApiResponse<ApiUploadedImage>>() {}
    }
}
