/*
 * Discount, economy and price figures for a cart, read from an API response.
 */
package ru.talvira.app.model.api

import com.google.gson.reflect.TypeToken

data class ApiCartDiscount(
    val discount: Float,
    val economy: Float,
    val price: Float,
) {
    companion object {
        /**
         * The anonymous subclass keeps the generic ApiResponse<ApiCartDiscount> type at runtime so
         * Gson can parse the wrapper.
         */
        val API_RETURN_TYPE: TypeToken<ApiResponse<ApiCartDiscount>> =
            object : TypeToken<ApiResponse<ApiCartDiscount>>() {}
    }
}
