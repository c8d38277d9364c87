/*
 * Holds the logout reply, whose only field is a nullable cart id.
 */
package ru.talvira.app.model.api

import kd.a_2

data class ApiLogoutResponse(
    val cartId: String?
) {

    companion object {

        val API_RETURN_TYPE = object : a_2<ApiResponse<ApiLogoutResponse>>() {}
    }
}
