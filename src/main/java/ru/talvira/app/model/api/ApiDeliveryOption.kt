/*
 * Holds one delivery option: type, date with display text, optional time window, prices, courier,
 * payment types, provider and optional terms; the date text and time fields satisfy
 * DeliveryDatable.
 */
package ru.talvira.app.model.api

import com.google.gson.reflect.TypeToken
import java.time.ZonedDateTime

data class ApiDeliveryOption(
    val deliveryTypeId: Long,
    val deliveryDate: ZonedDateTime,
    override val deliveryDateText: String,
    override val deliveryTimeFrom: String?,
    override val deliveryTimeTo: String?,
    val deliveryPrice: Float,
    val isInexactPrice: Boolean,
    val label: String,
    val courierTitle: String,
    val paymentTypes: List<ApiPaymentType>,
    val price: Float,
    val priceTotal: Float,
    val provider: ApiProvider,
    val terms: String?,
    val termsLink: String?,
    val title: String
) : DeliveryDatable {
    companion object {
        /**
         * The anonymous subclass keeps the full generic type at runtime so Gson can parse a list
         * response.
         */
        val API_RETURN_TYPE_LIST = object : TypeToken<ApiResponse<List<ApiDeliveryOption>>>() {}
    }
}
