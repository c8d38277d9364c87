/*
 * Carries one address suggestion with a delivery-availability flag; the companion TypeToken lets
 * Gson parse a list of them inside ApiResponse.
 */
package ru.talvira.app.model.api

import com.google.gson.reflect.TypeToken

data class ApiSuggestAddressDelivery(
    val fullTitle:String,
    val isDeliveryAvailable:Boolean,
    val number:String,
    val street:String,
    val subtitle:String,
    val title: String,
    val type:String
) {
    companion object {
        val API_RETURN_TYPE_LIST = object : TypeToken<ApiResponse<List<ApiSuggestAddressDelivery>>>() {}
    }
}
