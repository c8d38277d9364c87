/*
 * Exposes plus and minus vote totals alongside the isMyPlus and isMyMinus flags.
 */
package ru.talvira.api.model

interface ApiReviewRating {
    val isMyPlus: Boolean
    val isMyMinus: Boolean
    val plusVotes: Int
    val minusVotes: Int
}
