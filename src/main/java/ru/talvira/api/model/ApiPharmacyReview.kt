/*
 * Models one pharmacy review as an immutable value implementing ApiReview, typed by
 * ApiPharmacyReviewComment so the shared interface's comments property yields this comment type.
 */
package ru.talvira.api.model

import java.time.ZonedDateTime

/**
 * As a data class, equality and copy cover every field, including the comment list; siteUserId,
 * partner, pharmacy and orderId may be null, while city is required.
 */
data class ApiPharmacyReview(
    override val reviewId: Long,
    val siteUserId: Long?,
    override val name: String,
    override val rating: Int,
    override val content: String,
    override val advantages: String,
    override val disadvantages: String,
    override val isMyPlus: Boolean,
    override val isMyMinus: Boolean,
    override val plusVotes: Int,
    override val minusVotes: Int,
    override val isMine: Boolean,
    override val createdAt: ZonedDateTime,
    override val imageHashes: List<String>,
    val partner: ApiPartnerSummary?,
    val pharmacy: ApiPharmacy?,
    val orderType: String,
    val city: ApiCity,
    val orderId: Long?,
    override val comments: List<ApiPharmacyReviewComment>,
) : ApiReview<ApiPharmacyReviewComment>
