/*
 * Holds a pickup price for one pharmacy network, with pickup date, minimum price and active flag.
 */
package ru.talvira.app.model.api

data class ApiExtendedPickupPrice(
    val price: Float,
    val network: ApiPharmacyNetwork,
    val hasDiscountPrice: Boolean,
    val pickupDate: String,
    val pickupDateText: String,
    val partnerId: Long?,
    val minPrice: Float,
    val active: Boolean
)
