/*
 * Carries only vote state: the current user's plus and minus flags and both totals, parsed through
 * its response type token.
 */
package ru.talvira.app.model.api

import com.google.gson.reflect.TypeToken

data class ApiProductReviewRating(
    val isMyPlus: Boolean,
    val isMyMinus: Boolean,
    val plusVotes: Int,
    val minusVotes: Int
) {
    companion object {

        val API_RETURN_TYPE = object : TypeToken<ApiResponse<ApiProductReviewRating>>() {}
    }
}
