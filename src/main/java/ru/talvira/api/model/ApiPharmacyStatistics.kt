/*
 * Carries a pharmacy count with flags for pickup and discount price availability.
 */
package ru.talvira.api.model

data class ApiPharmacyStatistics(
    val count: Int,
    val hasPickup: Boolean,
    val hasDiscountPrice: Boolean
)
