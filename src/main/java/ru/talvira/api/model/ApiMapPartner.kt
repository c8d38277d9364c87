/*
 * Immutable map partner record: identity, nullable icon, pharmacy count and rating.
 */
package ru.talvira.api.model

data class ApiMapPartner(
    val partnerId: Long,
    val title: String,
    val alias: String,
    val icon: String?,
    val pharmacyCount: Int,
    val rating: ApiPartnerRating
)
