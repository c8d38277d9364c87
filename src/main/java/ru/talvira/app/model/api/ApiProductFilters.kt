/*
 * Holds the filter options returned with a product listing: counts, a price range and three
 * optional groups of selectable values. It also holds a Gson type token for decoding the wrapped
 * response.
 */
package ru.talvira.app.model.api

import com.google.gson.reflect.TypeToken

data class ApiProductFilters(
    val count: Int = 0,
    val countDelivery: Int = 0,
    val minPrice: Long = 0,
    val maxPrice: Long = 0,
    val mainProperties: List<ApiFilterPropertyValue>? = null,
    val properties: List<ApiFilterProperty>? = null,
    val categories: List<ApiFilterCategory>? = null,
) {
    // Empty when no filter group offers at least two values to choose from
    fun isEmpty(): Boolean {
        // A null list or null values count as size zero.
        return (mainProperties?.size ?: 0) < 2 &&
                (categories?.size ?: 0) < 2 &&
                (properties?.map { it.values?.size ?: 0 }?.firstOrNull { it >= 2 } == null)
    }

    companion object {
        val API_RETURN_TYPE = object : TypeToken<ApiResponse<ApiProductFilters>>() {}
    }
}
