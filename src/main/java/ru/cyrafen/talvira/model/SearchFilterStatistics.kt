package ru.cyrafen.talvira.model

/**
 * The count and price bounds play no part in isEmpty; only the three nullable lists do, with null
 * counted as zero.
 */
data class SearchFilterStatistics(
        val count: Int,
        val minPrice: Int,
        val maxPrice: Int,
        val mainProperties: List<SearchFilterValue>?,
        val properties: List<CatalogFilterElement>?,
        val categories: List<SearchCategoriesFilter>?
) {
    // Empty when no group offers at least two values to choose from
    fun isEmpty() =
            (mainProperties?.size ?: 0) < 2 &&
                    (categories?.size ?: 0) < 2 &&
                    (properties?.map { it.values?.size ?: 0 }?.find { it >= 2 } == null)
}
