package ru.talvira.api.model

import java.time.ZonedDateTime

/**
 * Carries its parent reviewId, and siteUserId is non-null, unlike on ApiProductReview.
 */
data class ApiProductReviewComment(
    val commentId: Long,
    val reviewId: Long,
    val siteUserId: Long,
    val name: String,
    val avatarHash: String,
    val content: String,
    val isMyPlus: Boolean,
    val isMyMinus: Boolean,
    val plusVotes: Int,
    val minusVotes: Int,
    val createdAt: ZonedDateTime,
    val isMine: Boolean,
    val isVerified: Boolean
)
