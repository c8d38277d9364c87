/*
 * Models the kinds of product filter as a sealed set of cases, so a when over them can be
 * exhaustive.
 */
package ru.talvira.app.model.storable

sealed interface ProductFilterElement {
    data class Category(
        val categoryIds: Set<Long>
    ) : ProductFilterElement
    /**
     * Either bound may be null.
     */
    data class Price(
        val priceMin: Int?,
        val priceMax: Int?
    ) : ProductFilterElement
    /**
     * Keeps the chosen value ids next to all value ids of the property.
     */
    data class Property(
        val propertyId: Long,
        val title: String,
        val selectedPropertyValueIds: Set<Long>,
        val propertyValueIds: Set<Long>
    ) : ProductFilterElement
    data class MainProperty(
        val propertyValueIds: Set<Long>
    ) : ProductFilterElement
    data class PickupDelivery(
        val withDelivery: Boolean,
        val pickupToday: Boolean
    ) : ProductFilterElement
    data class ByReceipt(val byReceipt: Boolean) : ProductFilterElement
}
