/*
 * Search parameters for favorite products; only cityId is required, the rest nullable.
 */
package ru.talvira.api.model

data class ApiProfileFavoriteProductSearch(
    val cartId: String?,
    val cityId: Long,
    val sorting: String?,
    val sortingIsAsc: Boolean?
)
