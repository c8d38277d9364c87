/*
 * Holds account limits read from the API; the defaults mean the account is not banned and SMS and
 * calls are allowed.
 */
package ru.talvira.app.model.api

import com.google.gson.reflect.TypeToken

data class ApiProfileLimits(
    val isBanned: Boolean = false,
    val smsAvailable: Boolean = true,
    val callAvailable: Boolean = true
) {
    companion object {
        val API_RETURN_TYPE = object : TypeToken<ApiResponse<ApiProfileLimits>>() {}
    }
}
