/*
 * Holds one product review as a data class, filling the ApiReview contract with
 * ApiProductReviewComment and adding its own fields.
 */
package ru.talvira.api.model

import java.time.ZonedDateTime

/**
 * siteUserId, isVerified and product have no override, so code typed only as ApiReview cannot read
 * them; siteUserId and product may be null.
 */
data class ApiProductReview(
    override val reviewId: Long,
    val siteUserId: Long?,
    override val name: String,
    override val rating: Int,
    override val content: String,
    override val advantages: String,
    override val disadvantages: String,
    override val imageHashes: List<String>,
    override val isMyPlus: Boolean,
    override val isMyMinus: Boolean,
    override val plusVotes: Int,
    override val minusVotes: Int,
    override val isMine: Boolean,
    override val createdAt: ZonedDateTime,
    val isVerified: Boolean,
    val product: ApiProductSummary?,
    override val comments: List<ApiProductReviewComment>
) : ApiReview<ApiProductReviewComment>
