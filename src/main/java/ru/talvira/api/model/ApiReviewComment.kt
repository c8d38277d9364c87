/*
 * Read-only shape of one comment on a review, with author avatar, verified flag and owning review
 * id.
 */
package ru.talvira.api.model

import java.time.ZonedDateTime

interface ApiReviewComment : ApiReviewRating {
    val reviewId: Long
    val commentId: Long
    val content: String
    val name: String
    val avatarHash: String
    val createdAt: ZonedDateTime
    val isVerified: Boolean
    val isMine: Boolean
    val siteUserId: Long
}
