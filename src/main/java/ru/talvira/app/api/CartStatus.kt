/*
 * Enumerates five cart statuses: empty, plus four kinds of delivery availability.
 */
package ru.talvira.app.api

enum class CartStatus {
    Empty,
    DeliveryAvailable,
    DeliveryPartiallyAvailable,
    DeliveryNotAvailable,
    OnlyDeliveryAvailable
}
