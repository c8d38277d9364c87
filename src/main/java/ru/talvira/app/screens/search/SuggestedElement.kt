/*
 * Sealed set of titled suggestions on the search screen: a single product by id, a product list by
 * search parameters, or a numbered query hint.
 */
package ru.talvira.app.screens.search

import ru.talvira.api.model.ApiProductSearch

sealed class SuggestedElement {

    abstract val title: String

    /** Единичный продукт */
    data class Product(
        override val title: String,
        val productId: Long
    ) : SuggestedElement()

    /** Список продуктов */
    data class ProductList(
        override val title: String,
        val search: ApiProductSearch
    ) : SuggestedElement()

    data class SearchHint(
            override val title: String,
            val query: String,
            val position: Int
    ) : SuggestedElement()
}
