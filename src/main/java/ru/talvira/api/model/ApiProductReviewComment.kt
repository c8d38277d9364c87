/*
 * Holds one comment on a review, matched to its review through reviewId.
 */
package ru.talvira.api.model

import java.time.ZonedDateTime

/**
 * Every property overrides ApiReviewComment, and siteUserId is not nullable here, unlike on
 * ApiProductReview.
 */
data class ApiProductReviewComment(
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
    override val isVerified: Boolean
) : ApiReviewComment
