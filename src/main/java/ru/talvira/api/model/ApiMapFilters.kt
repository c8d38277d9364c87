/*
 * Carries optional map filter settings; every field defaults to null, so a caller sets only the
 * filters it needs.
 */
package ru.talvira.api.model

/**
 * minPrice and maxPrice are Int here, while ApiMapExtendedPickupPrice holds its prices as Float.
 */
data class ApiMapFilters(
    val discountPriceOnly: Boolean? = null,
    val extendedPickupOnly: Boolean? = null,
    val isOpen: Boolean? = null,
    val maxPrice: Int? = null,
    val minPrice: Int? = null,
    val partnerId: Long? = null,
    val pickup1hOnly: Boolean? = null,
    val pickupTomorrowOnly: Boolean? = null,
    val pickupOnly: Boolean? = null,
    val inViewOnly: Boolean? = null,
    val fullCartOnly: Boolean? = null,
    val favoritesOnly: Boolean? = null,
    val aboveMinPriceOnly: Boolean? = null,
    val workingNowOnly: Boolean? = null,
    val is24hourOnly: Boolean? = null
)
