/*
 * Holds review search criteria: a required city plus optional partner, pharmacy and sort fields.
 */
package ru.talvira.api.model

data class ApiPharmacyReviewSearch(
    val cityId: Long,
    val partnerId: Long? = null,
    val pharmacyId: Long? = null,
    val sorting: String? = null,
    val sortingIsAsc: Boolean? = null
)
