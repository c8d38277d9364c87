/*
 * Describes one comment under a review, linked to it by reviewId, with the author's avatar hash,
 * the current user's vote flags and totals, and a producer flag.
 */
package ru.talvira.app.model.api

import com.google.gson.reflect.TypeToken
import java.time.ZonedDateTime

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
    val isProducer: Boolean
) {
    companion object {

        val API_RETURN_TYPE = object : TypeToken<ApiResponse<ApiProductReviewComment>>() {}
    }
}
