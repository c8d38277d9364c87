/*
 * Pairs a titled query URL with its product search, product ids and an optional single product id.
 */
package ru.talvira.api.model

data class ApiPopularQuery(
    val title: String,
    val url: String,
    val productSearch: ApiProductSearch,
    val productIds: List<Long>,
    val singleProductId: Long?
)
