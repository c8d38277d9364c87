/*
 * Pairs a city with the lowest and highest product price found there.
 */
package ru.talvira.api.model

data class ApiProductRegionPrice(
    val city: ApiCity,
    val minPrice: Float,
    val maxPrice: Float
)
