/*
 * Vote totals plus whether the current user voted up or down.
 */
package ru.talvira.app.model.api

interface ApiReviewRating {
    val plusVotes: Int
    val minusVotes: Int
    val isMyPlus: Boolean
    val isMyMinus: Boolean
}
