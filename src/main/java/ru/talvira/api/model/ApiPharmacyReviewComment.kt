/*
 * Models one comment on a pharmacy review as an immutable value implementing ApiReviewComment.
 */
package ru.talvira.api.model

import java.time.ZonedDateTime

/**
 * avatarPath is the only property not declared by ApiReviewComment, and this siteUserId, unlike
 * the review's, cannot be null.
 */
data class ApiPharmacyReviewComment(
    override val commentId: Long,
    override val reviewId: Long,
    override val siteUserId: Long,
    override val name: String,
    override val avatarHash: String,
    override val content: String,
    override val isMyPlus: Boolean,
    override val isMyMinus: Boolean,
    override val plusVotes: Int,
    override val minusVotes: Int,
    override val createdAt: ZonedDateTime,
    override val isMine: Boolean,
    override val isVerified: Boolean,
    val avatarPath: String,
) : ApiReviewComment
