/*
 * Data class for one catalogue entry from the API; minPrice and maxPrice default to zero when a
 * constructor call omits them.
 */
package ru.talvira.app.model.api

data class ApiCatalogueItem (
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
)
