/*
 * Holds one delivery partner's title, image, payment types, discount flag and time-slot options.
 */
package ru.talvira.app.model.api

import com.google.gson.reflect.TypeToken

data class ApiDeliveryPartnerOptions(
    val partnerId: Long,
    val title: String,
    val image: String,
    val paymentTypes: List<ApiPaymentType>,
    val hasDiscount: Boolean,
    val timeSlots: List<ApiDeliveryTimeSlotOption>
) {
    companion object {
        /**
         * Captures the generic list type for Gson parsing.
         */
        val API_RETURN_TYPE_LIST = object : TypeToken<ApiResponse<List<ApiDeliveryPartnerOptions>>>() {}
    }
}
