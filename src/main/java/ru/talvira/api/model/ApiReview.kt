/*
 * Read-only shape of a product review: text sections, star rating, image hashes and a typed list
 * of comments.
 */
package ru.talvira.api.model

import java.time.ZonedDateTime

interface ApiReview<Comment : ApiReviewComment> : ApiReviewRating {
    val reviewId: Long
    val comments: List<Comment>
    val content: String
    val advantages: String
    val disadvantages: String
    val name: String
    val rating: Int
    val createdAt: ZonedDateTime
    val isMine: Boolean
    val imageHashes: List<String>
}
