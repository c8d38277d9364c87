/*
 * One comment on a review: comment, review and author ids, text, votes, creation time, ownership
 * and verification flags, and avatar data.
 */
package unnamed

import java.time.ZonedDateTime

import ru.talvira.api.model.ApiReviewRating

data class ReviewComment(
    val commentId: Long,
    val reviewId: Long,
    val siteUserId: Long,
    val name: String,
    val content: String,
    val votes: ApiReviewRating,
    val createdAt: ZonedDateTime,
    val isMine: Boolean,
    val isVerified: Boolean,
    val avatarHash: String,
    val avatarPath: String?
)
