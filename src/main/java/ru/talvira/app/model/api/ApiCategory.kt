/*
 * Data class for an API category that nests child categories, subcategories and banners, with a
 * shared Gson type token for decoding category lists.
 */
package ru.talvira.app.model.api

import com.google.gson.reflect.TypeToken

data class ApiCategory (
    val categoryId: Long,
    val title: String,
    val alias: String,
    val parentAlias: String?,
    val parentTitle: String?,
    val productCount: Int,
    val nodes: List<ApiCategory>?,
    val isPopular: Boolean,
    val color: String,
    val image: String,
    val subCategories: List<ApiSubCategory>?,
    val banners: List<ApiBanner>?
) {
    companion object {
        /**
         * The anonymous subclass keeps the full generic type that erasure would drop, so Gson can
         * build the nested response list.
         */
        val API_RETURN_TYPE_LIST = object: TypeToken<ApiResponse<List<ApiCategory>>>() {}
    }
}
