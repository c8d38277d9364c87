/*
 * Describes a promotion with its dates, partner summary and image; only titleShort may be null.
 */
package ru.talvira.api.model

data class ApiPromotion(
    val promotionId: Long,
    val title: String,
    val titleShort: String?,
    val alias: String,
    val startDate: String,
    val endDate: String,
    val partner: ApiPartnerSummary,
    val description: String,
    val image: String,
)
