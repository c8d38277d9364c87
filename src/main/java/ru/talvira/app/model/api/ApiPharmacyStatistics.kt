/*
 * Summarizes a pharmacy count and whether pickup or discount prices exist, decoded through
 * API_RETURN_TYPE.
 */
package ru.talvira.app.model.api

import com.google.gson.reflect.TypeToken

data class ApiPharmacyStatistics(
    val count: Int,
    val hasPickup: Boolean,
    val hasDiscountPrice: Boolean
) {
    companion object {
        val API_RETURN_TYPE = object : TypeToken<ApiResponse<ApiPharmacyStatistics>>() {}
    }
}
