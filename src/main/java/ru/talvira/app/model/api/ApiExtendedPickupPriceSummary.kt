/*
 * Pairs a numeric id with a pickup text string.
 */
package ru.talvira.app.model.api

data class ApiExtendedPickupPriceSummary(
    val id: Long,
    val pickupText: String
)
