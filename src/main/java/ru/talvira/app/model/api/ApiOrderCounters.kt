/*
 * Carries order counts parsed from an API response, plus derived totals.
 */
package ru.talvira.app.model.api

import com.google.gson.reflect.TypeToken

data class ApiOrderCounters(
    val active: Int,
    val ready: Int,
    val completed: Int,
    val economy: Int,
    val finished: Int
) {
    /**
     * Counts orders still being collected, so ready counts as part of active: 5 active and 2 ready
     * give 3.
     */
    val collecting: Int get() = active - ready
    /**
     * Economy and ready are left out of the total.
     */
    val total: Int get() = active + completed + finished

    companion object {
        /**
         * The anonymous subclass keeps the full generic type for Gson, which erasure would
         * otherwise lose.
         */
        val API_RETURN_TYPE: TypeToken<ApiResponse<ApiOrderCounters>> =
            object : TypeToken<ApiResponse<ApiOrderCounters>>() {}
    }
}
