/*
 * Carries a pharmacy count, delivery flags and price bounds, which Gson decodes from an
 * ApiResponse envelope.
 */
package ru.talvira.app.model.api

import com.google.gson.reflect.TypeToken

data class ApiPharmacyCount(
    val active: Boolean,
    val count: Int,
    val deliveryAtText: String?,
    val isDeliveryAvailable: Boolean,
    val isDeliveryCourierAvailable: Boolean,
    val pharmacyMinPrice: Float,
    val priceMax: Float,
    val priceMin: Float
) {
    companion object {
        /**
         * The anonymous subclass keeps the generic type available at runtime.
         */
        val API_RETURN_TYPE = object : TypeToken<ApiResponse<ApiPharmacyCount>>() {}
    }
}
