/*
 * Holds the token and URL of a MobileID auth response, plus its Gson type token.
 */
package ru.talvira.app.model.api

import com.google.gson.reflect.TypeToken

data class ApiAuthMobileIDResponse(val token: String, val url: String) {
    companion object {
        val API_RETURN_TYPE = object : TypeToken<ApiResponse<ApiAuthMobileIDResponse>>() {}
    }
}
