/*
 * Models one promo code from the API, plus a Gson type token for parsing its wrapped response.
 */
package ru.talvira.api.model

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
         * The anonymous subclass keeps the generic type at runtime so Gson can parse it.
         */
        val API_RETURN_TYPE = object : TypeToken<ApiResponse<ApiPromoCode>>() {}
    }
}
