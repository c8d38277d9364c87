/*
 * Holds product catalog filter criteria, where every field defaults to "no restriction".
 */
package ru.talvira.app.model.api

data class ProductFilter(
    val priceMin: Long? = null,
    val priceMax: Long? = null,
    val mainPropertyIds: Set<Long> = emptySet(),
    val propertyValueIds: Set<Long> = emptySet(), // value ids
    val categoryIds: Set<Long> = emptySet(), // category ids
    val withDelivery: Boolean = false
) {
    /**
     * Data class equality makes this true as soon as any field differs from its default.
     */
    val isSet get() = DEFAULT != this

    companion object {
        val DEFAULT = ProductFilter()
    }
}
