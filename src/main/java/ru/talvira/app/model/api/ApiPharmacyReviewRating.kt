/*
 * Carries a pharmacy review's vote state: the caller's own plus and minus flags and both vote
 * totals. Its type token describes a response wrapping one such rating.
 */
package ru.talvira.app.model.api

import kd.TypeToken

data class ApiPharmacyReviewRating(
    override val isMyPlus: Boolean,
    override val isMyMinus: Boolean,
    override val plusVotes: Int,
    override val minusVotes: Int
) : ApiReviewRating {
    companion object {
        // Anonymous subclass keeps the generic type available at runtime
        val API_RETURN_TYPE: TypeToken<ApiResponse<ApiPharmacyReviewRating>> =
            object : TypeToken<ApiResponse<ApiPharmacyReviewRating>>() {}
    }
}
