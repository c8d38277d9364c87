package ru.talvira.api.model

import java.time.ZonedDateTime

/**
 * ZonedDateTime equality includes the zone, so the same createdAt instant in another zone makes
 * comments unequal.
 */
data class ApiPharmacyReviewComment(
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
    val isVerified: Boolean,
    val avatarPath: String,
)
