/*
 * Partner summary fields that Gson fills by matching property names; also nested inside loyalty
 * rule responses.
 */
package ru.talvira.app.model.api

import com.google.gson.reflect.TypeToken

data class ApiPartnerSummary(
    val alias: String,
    val color: String,
    val image: String,
    val partnerId: Long,
    val pharmacyCount: Int,
    val rulesUrl: String,
    val squareImage: String,
    val title: String,
) {
    companion object {
        /**
         * Token for a response that wraps a list of summaries.
         */
        val API_RETURN_TYPE_LIST = object : TypeToken<ApiResponse<List<ApiPartnerSummary>>>() {}
    }
}
