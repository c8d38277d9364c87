package ru.talvira.api.model

import java.time.ZonedDateTime

/**
 * Data class equality covers every field, so reviews differing only in vote counts or nested
 * comments compare unequal.
 */
data class ApiPharmacyReview(
    val reviewId: Long,
    val siteUserId: Long?,
    val name: String,
    val rating: Int,
    val content: String,
    val advantages: String,
    val disadvantages: String,
    val isMyPlus: Boolean,
    val isMyMinus: Boolean,
    val plusVotes: Int,
    val minusVotes: Int,
    val isMine: Boolean,
    val createdAt: ZonedDateTime,
    val imageHashes: List<String>,
    val partner: ApiPartnerSummary?,
    val pharmacy: ApiPharmacy?,
    val orderType: String,
    val city: ApiCity,
    val orderId: Long?,
    val comments: List<ApiPharmacyReviewComment>,
)
