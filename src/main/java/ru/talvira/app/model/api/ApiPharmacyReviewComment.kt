/*
 * Holds one comment on a pharmacy review as the API returns it, with every ApiReviewComment field
 * plus avatarPath. Its companion holds type tokens for a response wrapping either one comment or a
 * list of them.
 */
package ru.talvira.app.model.api

import java.time.ZonedDateTime

import kd.TypeToken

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
    val avatarPath: String
) : ApiReviewComment {
    companion object {
        // Anonymous subclasses keep the generic type available at runtime
        val API_RETURN_TYPE: TypeToken<ApiResponse<ApiPharmacyReviewComment>> =
            object : TypeToken<ApiResponse<ApiPharmacyReviewComment>>() {}
        /**
         * This token is for responses whose body is a list of comments rather than a single one.
         */
        val API_RETURN_TYPE_LIST: TypeToken<ApiResponse<List<ApiPharmacyReviewComment>>> =
            object : TypeToken<ApiResponse<List<ApiPharmacyReviewComment>>>() {}
    }
}
