/*
 * Groups a count with integer price bounds and a minimum delivery price.
 */
package ru.talvira.app.model.api

data class ApiProviderCount(
    val count: Int,
    val priceMin: Int,
    val priceMax: Int,
    val priceDeliveryMin: Int,
)
