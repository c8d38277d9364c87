/*
 * Holds a bonus amount with its expiry as text, plus a Gson type token for lists.
 */
package ru.talvira.app.model.api

import com.google.gson.reflect.TypeToken

data class ApiBonusTransaction (
    val amount: Float,
    val expiredAt: String
) {
    companion object {
        val API_RETURN_TYPE_LIST = object : TypeToken<ApiResponse<List<ApiBonusTransaction>>>() {}
    }
}
