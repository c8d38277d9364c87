/*
 * Carries one delivery choice as immutable data: type, date, optional time window, several price
 * figures, accepted payment types, provider and optional terms.
 */
package ru.talvira.api.model

import java.time.ZonedDateTime

/**
 * Equality, hashing and copy come from all listed fields.
 */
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
) : DeliveryDatable
