/*
 * Holds Long update markers for cart, orders and profile, read through a Gson type token.
 */
package ru.talvira.app.model.api

import com.google.gson.reflect.TypeToken

data class ApiLastStatus(
    val lastCartUpdate: Long,
    val lastOrderUpdate: Long,
    val lastProfileUpdate: Long,
) {
    companion object {
        val API_RETURN_TYPE = object : TypeToken<ApiResponse<ApiLastStatus>>() {}
    }
}
