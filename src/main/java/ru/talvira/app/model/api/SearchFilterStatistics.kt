/*
 * Search result statistics whose fields default to zero or null.
 */
package ru.talvira.app.model.api

data class SearchFilterStatistics(
        val count: Int = 0,
        val minPrice: Int = 0,
        val maxPrice: Int = 0,
        val mainProperties: List<SearchFilterValue>? = null,
        val properties: List<CatalogFilterElement>? = null,
        val categories: List<SearchCategoriesFilter>? = null
) {
    /**
     * True unless some list offers two or more choices; for example, one category and nulls
     * elsewhere gives true.
     */
    val isEmpty: Boolean
        get() = (mainProperties?.size ?: 0) < 2 &&
            (categories?.size ?: 0) < 2 &&
            (properties?.map { it.values?.size ?: 0 }?.firstOrNull { it >= 2 } == null)
}
