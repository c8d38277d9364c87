/*
 * Holds a personal referral's promo code, title, share text and rules, with a Gson type token for
 * reading it inside ApiResponse.
 */
package ru.talvira.api.model

import com.google.gson.reflect.TypeToken

data class ApiPersonalReferral(
    val promocode: String,
    val title: String,
    val shareText: String,
    val rules: String
) {
    companion object {
        val API_RETURN_TYPE = object : TypeToken<ApiResponse<ApiPersonalReferral>>() {}
    }
}
