/*
 * Immutable promotion record whose start and end dates stay unparsed strings.
 */
package ru.talvira.api.model

data class ApiPromotionSummary(
    val promotionId: Long,
    val title: String,
    val titleShort: String?,
    val alias: String,
    val startDate: String,
    val endDate: String,
    val partner: ApiPartnerSummary
)
