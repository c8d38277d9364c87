package ru.talvira.api.model

import java.time.ZonedDateTime

/**
 * siteUserId and product are nullable here, unlike a comment's siteUserId, so a review may arrive
 * without either.
 */
data class ApiProductReview(
    val reviewId: Long,
    val siteUserId: Long?,
    val name: String,
    val rating: Int,
    val content: String,
    val advantages: String,
    val disadvantages: String,
    val imageHashes: List<String>,
    val isMyPlus: Boolean,
    val isMyMinus: Boolean,
    val plusVotes: Int,
    val minusVotes: Int,
    val isMine: Boolean,
    val createdAt: ZonedDateTime,
    val isVerified: Boolean,
    val product: ApiProductSummary?,
    val comments: List<ApiProductReviewComment>
)
