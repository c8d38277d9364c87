/*
 * Describes one order in a list: numeric and display ids, status, totals, products, and optional
 * payment, delivery and reservation details.
 */
package ru.talvira.api.model

import java.time.ZonedDateTime

/**
 * Money totals are floats while bonusCashback is an integer; createdAt carries its own zone
 * alongside the separate timezone string.
 */
data class ApiOrderList(
    val orderId: Long,
    val displayOrderId: String,
    val status: ApiStatusOrder,
    val type: String,
    val amountTotal: Float,
    val discount: Float,
    val bonusCashback: Int,
    val createdAt: ZonedDateTime,
    val products: List<ApiProductOrderList>,
    val reservationEndsAtText: String?,
    val pharmacyTitle: String,
    val extendedPickupTitle: String?,
    val paymentInfo: ApiOrderPaymentInfo?,
    val deliveryProviderTitle: String?,
    val deliveryAtText: String?,
    val deliveryType: ApiDeliveryType?,
    val updatedCartAmountTotal: Float?,
    val timezone: String
)
