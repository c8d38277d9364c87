/*
 * Immutable count with whole-number minimum and maximum prices plus minimum delivery price.
 */
package ru.talvira.api.model

data class ApiProviderCount(
    val count: Int,
    val priceMin: Int,
    val priceMax: Int,
    val priceDeliveryMin: Int
)
