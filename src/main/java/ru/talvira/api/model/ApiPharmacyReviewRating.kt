/*
 * Pharmacy review vote counts and flags marking the user's own vote.
 */
package ru.talvira.api.model

import com.google.gson.reflect.TypeToken

data class ApiPharmacyReviewRating(
    override val isMyPlus: Boolean,
    override val isMyMinus: Boolean,
    override val plusVotes: Int,
    override val minusVotes: Int,
) : ApiReviewRating {
    companion object {
        /**
         * Anonymous subclass keeps the nested generic type readable by Gson at runtime.
         */
        val API_RETURN_TYPE = object : TypeToken<ApiResponse<ApiPharmacyReviewRating>>() {}
    }
}
