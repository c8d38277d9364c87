/*
 * Holds a partner's loyalty rule texts together with that partner's summary.
 */
package ru.talvira.app.model.api

import com.google.gson.reflect.TypeToken

data class ApiPartnerLoyaltyProgramRules(
    val list: List<String>,
    val partner: ApiPartnerSummary
) {
    companion object {
        /**
         * Subclassing TypeToken keeps the generic ApiResponse type available to Gson at runtime.
         */
        val API_RETURN_TYPE = object : TypeToken<ApiResponse<ApiPartnerLoyaltyProgramRules>>() {}
    }
}
