/*
 * Immutable data class holding a partner's display fields, pharmacy count and nested rating
 * object.
 */
package ru.talvira.api.model

data class ApiPartnerSummary(
    val alias: String,
    val color: String,
    val image: String,
    val partnerId: Long,
    val pharmacyCount: Int,
    val rulesUrl: String,
    val squareImage: String,
    val title: String,
    val rating: ApiPartnerRating
)
