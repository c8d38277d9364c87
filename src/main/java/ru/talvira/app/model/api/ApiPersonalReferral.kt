/*
 * Referral data carrying a promocode, its title, share text and rules.
 */
package ru.talvira.app.model.api

import com.google.gson.reflect.TypeToken

data class ApiPersonalReferral(
    val promocode: String,
    val title: String,
    val shareText: String,
    val rules: String,
) {
    companion object {
        /**
         * Token for parsing an ApiResponse that wraps one referral.
         */
        val API_RETURN_TYPE = object : TypeToken<ApiResponse<ApiPersonalReferral>>() {}
    }
}
