/*
 * Delivery address data in which every field is a string that defaults to empty, so EMPTY has all
 * fields blank.
 */
package ru.talvira.app.model.api

import com.google.gson.reflect.TypeToken

data class ApiDeliveryAddress(
    val title: String = "",
    val address: String = "",
    val city: String = "",
    val comment: String = "",
    val entrance: String = "",
    val flat: String = "",
    val floor: String = "",
    val intercom: String = "",
    val number: String = "",
    val street: String = "",
) {
    companion object {
        val EMPTY = ApiDeliveryAddress()

        /**
         * The anonymous subclass keeps the full generic type for Gson despite erasure.
         */
        val API_RETURN_TYPE_LIST = object : TypeToken<ApiResponse<List<ApiDeliveryAddress>>>(){}
    }
}
