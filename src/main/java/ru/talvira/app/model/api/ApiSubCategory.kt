/*
 * Sub-category with id, title, alias, a category id and merged property ids.
 */
package ru.talvira.app.model.api

data class ApiSubCategory(
    val id: Long,
    val title: String,
    val alias: String,
    val categoryId: Long,
    val mergedPropertyIds: List<Long>
)
