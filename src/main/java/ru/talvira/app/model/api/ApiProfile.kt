/*
 * Carries a user's profile as read from an API response, with defaults for fields the response
 * leaves out.
 */
package ru.talvira.app.model.api

import com.google.gson.reflect.TypeToken

data class ApiProfile (
    val id: Long = 0,
    val phone:String = "",

    val name: String = "",
    val email: String = "",
    val cityId: Long = 0,

    val addressHome: String? = null,
    val addressWork: String? = null,

    val androidFcmToken: String = "",

    val hasPrescriptions: Boolean = false,
    val subscriptions: ApiProfileSubscriptions,

    val lastProfileUpdate: Long = 0
) {
    /**
     * Copies only name, email and phone; the ids, addresses, token and flags are dropped.
     */
    fun asUser() = User(
        name = name,
        email = email,
        phone = phone,
    )

    companion object {
        // The anonymous subclass keeps the full generic type ApiResponse<ApiProfile> at runtime,
        // which Gson needs to fill the nested profile.
        val API_RETURN_TYPE = object : TypeToken<ApiResponse<ApiProfile>>() {}
    }
}
