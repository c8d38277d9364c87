/*
 * Groups one partner's delivery offer with its payment types, discount flag and available time
 * slots.
 */
package ru.talvira.api.model

data class ApiDeliveryPartnerOptions(
        val partnerId: Long,
        val title: String,
        val image: String,
        val paymentTypes: List<ApiPaymentType>,
        val hasDiscount: Boolean,
        val timeSlots: List<ApiDeliveryTimeSlotOption>
)
