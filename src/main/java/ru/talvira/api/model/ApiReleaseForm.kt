/*
 * Immutable release form whose minPrice is a Float, unlike ApiProviderCount's Int prices.
 */
package ru.talvira.api.model

data class ApiReleaseForm(
    val productId: Long,
    val title: String,
    val alias: String,
    val minPrice: Float,
    val isDisabled: Boolean
)
