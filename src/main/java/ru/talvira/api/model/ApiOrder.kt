/*
 * Holds one order's data as plain immutable properties: amounts, discount, city, pharmacy, product
 * lists, status, timestamps with matching text forms, and nullable delivery, payment, courier and
 * loyalty details.
 */
package ru.talvira.api.model

import java.time.ZonedDateTime

/**
 * Equality and copy() cover every constructor property, but copy() shares the same products and
 * missingProducts lists. Because missingProducts has no default, callers can skip hasReview and
 * reviewId only by using named arguments.
 */
data class ApiOrder(
    val amount: Float,
    val amountTotal: Float,

    val city: ApiCity,
    val courierInfo: ApiOrderCourierInfo?,

    val createdAt: ZonedDateTime,
    val deliveryAt: ZonedDateTime?,
    val deliveryAtText: String?,
    val isDeliveryAtChanged: Boolean?,
    val deliveryInfo: ApiDeliveryInfo?,
    val deliveryProvider: ApiPharmacyNetwork?,
    val discount: Float,
    val discountCard: ApiDiscountCard?,
    val displayOrderId: String,
    val economy: ApiOrderEconomy?,
    val bonusCashback: Int,
    val extendedPickup: ApiPharmacyNetwork?,
    val loyaltyProgram: ApiOrderLoyaltyProgram?,
    val notice: String?,
    val orderId: Long,
    val partner: ApiPartner?,
    val paymentInfo: ApiOrderPaymentInfo?,
    val pharmacy: ApiPharmacy,
    val products: ArrayList<ApiProductOrder>,
    val profile: ApiProfilePublic,
    val reservationEndsAt: ZonedDateTime?,
    val reservationEndsAtText: String?,
    val status: ApiStatusOrder,
    val type: String,
    val updatedCartAmount: Float?,
    val updatedCartAmountTotal: Float?,

    val hasReview: Boolean = false,
    val reviewId: Long? = null,
    val missingProducts: ArrayList<ApiProductOrder>?
)
