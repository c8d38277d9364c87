/*
 * Promo code record, with a Gson type token for an ApiResponse that wraps it.
 */
package ru.talvira.app.model.api

import com.google.gson.reflect.TypeToken

data class ApiPromoCode(
    val promocode: String,
    val shortTitle: String,
    val rules: String,
    val title: String,
    val discount: Float,
    val header: String,
    val description: String,
    val minOrderAmount: Float
) {
    companion object {
        /**
         * The anonymous subclass keeps the generic ApiResponse<ApiPromoCode> type at runtime, so
         * Gson can parse the wrapped value.
         */
        val API_RETURN_TYPE = object : TypeToken<ApiResponse<ApiPromoCode>>() {}
    }
}
