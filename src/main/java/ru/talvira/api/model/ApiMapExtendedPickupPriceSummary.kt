/*
 * Pairs a numeric id with a pickup text; it holds no other data.
 */
package ru.talvira.api.model

data class ApiMapExtendedPickupPriceSummary(
    val id: Long,
    val pickupText: String
)
