package ru.talvira.api.model

/**
 * A delivery offer that has a date text and an optional time window.
 */
interface DeliveryDatable {
    val deliveryDateText: String
    val deliveryTimeFrom: String?
    val deliveryTimeTo: String?
}
