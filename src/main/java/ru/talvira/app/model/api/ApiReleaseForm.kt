/*
 * Immutable record linking a product id to a title, alias and float minimum price.
 */
package ru.talvira.app.model.api

data class ApiReleaseForm(
    val productId: Long,
    val title: String,
    val alias: String,
    val minPrice: Float,
)
