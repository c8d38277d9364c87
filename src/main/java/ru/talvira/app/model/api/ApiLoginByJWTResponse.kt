/*
 * Login reply with an api key, a state, an optional access token and an external user id.
 */
package ru.talvira.app.model.api

import com.google.gson.reflect.TypeToken

data class ApiLoginByJWTResponse(
    val apiKey: String,
    val state: State,
    val accessToken: String?,
    val externalUserId: String?,
) {
    /**
     * Gson matches these constants by their exact names.
     */
    enum class State { exists, new_, linked }
    companion object {
        val API_RETURN_TYPE = object : TypeToken<ApiResponse<ApiLoginByJWTResponse>>() {}
    }
}
