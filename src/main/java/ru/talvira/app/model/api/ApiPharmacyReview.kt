/*
 * Holds one pharmacy review from the API, filling the shared ApiReview contract with
 * pharmacy-specific fields, and offers type tokens for single and list responses.
 */
package ru.talvira.app.model.api

import java.time.ZonedDateTime

import kd.TypeToken

/**
 * siteUserId, partner, pharmacy and orderId are nullable and may be absent, while city and
 * orderType must always be present.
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
    override val comments: List<ApiPharmacyReviewComment>
): ApiReview<ApiPharmacyReviewComment> {

    companion object {
        /**
         * The trailing {} makes an anonymous subclass, so the nested generic arguments survive
         * erasure in its superclass signature.
         */
        val API_RETURN_TYPE = object: TypeToken<ApiResponse<ApiPharmacyReview>>(){}
        val API_RETURN_TYPE_LIST = object: TypeToken<ApiResponse<List<ApiPharmacyReview>>>(){}
    }
}
