/*
 * Data holder for a subcategory, with parent category id, merged property ids and nullable
 * banners.
 */
package ru.talvira.api.model

data class ApiSubCategory(
    val id: Long,
    val title: String,
    val alias: String,
    val categoryId: Long,
    val mergedPropertyIds: List<Long>,
    val banners: List<ApiBanner>?
)
