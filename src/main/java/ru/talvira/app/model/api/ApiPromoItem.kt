/*
 * Promo banner data with a link, an image and product references, plus an optional trade and
 * campaign.
 */
package ru.talvira.app.model.api

import kd.a_2 as TypeToken

data class ApiPromoItem(
    val title: String,
    val url: String,
    val image: String,
    val productId: Long,
    val tradeId: Long?,
    val campaign: String?,
    val productIds: List<Long>
) {
    companion object {
        /**
         * An anonymous subclass keeps the full generic response type at runtime.
         */
        val API_RETURN_TYPE_LIST = object : TypeToken<ApiResponse<List<ApiPromoItem>>>() {}
    }
}
