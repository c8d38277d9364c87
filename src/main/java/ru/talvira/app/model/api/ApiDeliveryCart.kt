/*
 * Cart items together with a delivery option, a nullable notice and a rules-confirmation flag.
 */
package ru.talvira.app.model.api

import com.google.gson.reflect.TypeToken

data class ApiDeliveryCart(
    val deliveryOption: ApiDeliveryOption,
    val items: List<ApiCartItem>,
    val notice: String?,
    val showRulesConfirmation: Boolean,
) {
    companion object {
        /**
         * Gson type token for the wrapped cart.
         */
        val API_RETURN_TYPE = object : TypeToken<ApiResponse<ApiDeliveryCart>>(){}
    }
}
