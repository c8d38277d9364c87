/*
 * Pairs an id with its pickup text.
 */
package ru.talvira.app.model.api

data class ApiMapExtendedPickupPriceSummary(
    val id: Long,
    val pickupText: String
)
