/*
 * Holds the full data of one kit: its category, price range, image variants, products and optional
 * blocks.
 */
package ru.talvira.api.model

/**
 * Only content and blocks may be null here.
 */
data class ApiKit(
    val id: Long,
    val title: String,
    val category: ApiCategory,
    val content: String?,
    val isAvailable: Boolean,
    val urlShare: String,
    val image: String,
    val imageBig: String,
    val imageDesktop: String,
    val imageMedium: String,
    val minPrice: Float,
    val maxPrice: Float,
    val url: String,
    val products: List<ApiProductSummary>,
    val blocks: List<ApiKitBlock>?)
