/*
 * Holds counts, price bounds and filter options in one immutable value.
 */
package ru.talvira.api.model

/**
 * The three list fields may be null, which callers must treat apart from empty.
 */
data class ApiProductFilters(
    val count: Int,
    val countDelivery: Int,
    val countPickup: Int,
    val minPrice: Int,
    val maxPrice: Int,
    val totalMinPrice: Int,
    val totalMaxPrice: Int,
    val mainProperties: List<ApiFilterPropertyValue>?,
    val properties: List<ApiFilterProperty>?,
    val categories: List<ApiFilterCategory>?,
    val countRecipe: Int
)
