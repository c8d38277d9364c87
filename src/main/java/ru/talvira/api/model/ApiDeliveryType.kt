package ru.talvira.api.model

/**
 * Delivery option. Dates stay unparsed strings, and either time bound may be null.
 */
data class ApiDeliveryType(
    val deliveryDate: String,
    val deliveryDateText: String,
    val deliveryTimeFrom: String?,
    val deliveryTimeTo: String?,
    val id: Long,
    val price: Float,
    val title: String,
)
