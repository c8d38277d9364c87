/*
 * Holds the city, an optional cart and an optional sort order for a favorite-products search.
 */
package ru.talvira.app.model.api

data class ApiProfileFavoriteProductSearch(
    val cartId: String?,

    val cityId: Long,

    val sorting: String?,
    val sortingIsAsc: Boolean?
)
