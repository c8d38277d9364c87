/*
 * Holds pharmacy search criteria: a city, a partner id set, two boolean filters and an optional
 * cart id.
 */
package ru.talvira.api.model

data class ApiPharmacySearch(
    val cityId: Long,
    val partnerIds: Set<Long>,
    val pickupOnly: Boolean,
    val discountPriceOnly: Boolean,
    val cartId: String?
)
