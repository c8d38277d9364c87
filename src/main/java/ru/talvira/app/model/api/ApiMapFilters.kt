/*
 * Holds optional map filter settings, each nullable and null by default, so a caller sets only the
 * filters it needs.
 */
package ru.talvira.app.model.api

data class ApiMapFilters(
    val discountPriceOnly: Boolean? = null,
    val extendedPickupOnly: Boolean? = null,
    val isOpen: Boolean? = null,
    val maxPrice: Int? = null,
    val minPrice: Int? = null,
    val partnerId: Int? = null,
    val pickup1hOnly: Boolean? = null,
    val pickupTomorrowOnly: Boolean? = null,
    val pickupOnly: Boolean? = null,
    val inViewOnly: Boolean? = null,
    val fullCartOnly: Boolean? = null,
    val favoritesOnly: Boolean? = null,
) {
    companion object {
        /**
         * Every field of this instance is null.
         */
        val DEFAULT = ApiMapFilters()
    }
}
