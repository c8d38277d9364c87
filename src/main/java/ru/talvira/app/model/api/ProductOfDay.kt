/*
 * Links an ApiProductSummary to a category id; both fields are required.
 */
package ru.talvira.app.model.api

data class ProductOfDay(
    val categoryId: Long,
    val product: ApiProductSummary
)
