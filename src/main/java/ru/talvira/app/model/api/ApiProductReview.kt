/*
 * Describes one product review as the server returns it, including the current user's vote flags,
 * vote totals, an optional product summary and the nested comments.
 */
package ru.talvira.app.model.api

import com.google.gson.reflect.TypeToken
import java.time.ZonedDateTime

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
    val createdAt: ZonedDateTime,
    val isVerified: Boolean,
    val product: ApiProductSummary?,
    val comments: List<ApiProductReviewComment>
) {
    companion object {

        /**
         * Anonymous TypeToken subclasses keep the full generic response type, which erasure would
         * otherwise lose, so Gson can parse the envelope.
         */
        val API_RETURN_TYPE = object : TypeToken<ApiResponse<ApiProductReview>>() {}
        val API_RETURN_TYPE_LIST = object : TypeToken<ApiResponse<List<ApiProductReview>>>() {}
    }
}
