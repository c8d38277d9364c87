/*
 * Describes one catalogue entry with its product and trade ids, count, price range, diseases,
 * category and images.
 */
package ru.talvira.api.model

/**
 * minPrice and maxPrice default to 0f when omitted, while diseases, category and imageInfos may be
 * null.
 */
data class ApiCatalogueItem(
    val title: String,
    val tradeId: Long,
    val count: Int,
    val productId: Long,
    val diseases: ArrayList<String>?,
    val category: ApiCategory?,
    val minPrice: Float = 0f,
    val maxPrice: Float = 0f,
    val mainDisease: String,
    val imageInfos: List<ApiImageInfo>?,
    val isAds: Boolean
) {
}
