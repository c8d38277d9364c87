/*
 * Holds the criteria of a product search as one immutable value object with no logic of its own;
 * as a data class it gets value-based equality and copy, so a caller can derive a variant search
 * by copying it with a few fields changed.
 */
package ru.talvira.api.model

/**
 * Only cityId has no default and must be passed; every other field defaults to null except
 * showDisabled, which defaults to true, so omitting it differs from passing null.
 */
data class ApiProductSearch(
    val analogProductId: Long? = null,
    val excludeProductId: Long? = null,
    val productIds: Collection<Long>? = null,
    val query: String? = null,
    val categoryId: Long? = null,
    val categoryIds: Collection<Long>? = null,
    val filterCategoryIds: Collection<Long>? = null,
    val tradeId: Long? = null,
    val tradeIds: Collection<Long>? = null,
    val propertyValueIds: Collection<Long>? = null,
    val excludePropertyValueIds: Collection<Long>? = null,
    val mainPropertyIds: Collection<Long>? = null,
    val isPopular: Boolean? = null,

    val cityId: Long,
    val pharmacyIds: Collection<Long>? = null,
    val sorting: String? = null,
    val sortingIsAsc: Boolean? = null,
    val priceMin: Int? = null,
    val priceMax: Int? = null,
    val showDisabled: Boolean? = true,

    val withChildCategories: Boolean? = null,
    val withDelivery: Boolean? = null,
    val withPickup: Boolean? = null,
    val cartId: String? = null,
    val mergedPropertyIds: Collection<Long>? = null,
    val showWithoutPrice: Boolean? = null,
    val isFavorite: Boolean? = null,
    val isOrdered: Boolean? = null,
    val promotionId: Long? = null,
    val hasRecipe: Boolean? = null,
)
