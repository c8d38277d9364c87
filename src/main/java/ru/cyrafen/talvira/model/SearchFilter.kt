/*
 * Holds the criteria of a product search as one immutable value, with equality and copy generated
 * because it is a data class.
 */
package ru.cyrafen.talvira.model

/**
 * cityId is the only field without a default, so every filter must name a city, while all other
 * criteria default to null.
 */
data class SearchFilter(
        val analogProductId: Long? = null,
        val excludeProductId: Long? = null,
        val productIds: List<Long>? = null,
        val query: String? = null,
        val categoryId: Long? = null,
        val categoryIds: List<Long>? = null,
        val tradeId: Long? = null,
        val tradeIds: List<Long>? = null,
        val propertyValueIds: Collection<Long>? = null,
        val mainPropertyIds: List<Long>? = null,
        val isPopular: Boolean? = null,
        val cityId: Long,
        val pharmacyIds: List<Long>? = null,
        val isFullTextSearchEnabled: Boolean? = null,
        val sorting: String? = null,
        val sortingIsAsc: Boolean? = null,
        val priceMin: Long? = null,
        val priceMax: Long? = null,
        val showDisabled: Boolean? = null
)
