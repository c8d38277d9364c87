/*
 * Holds the criteria of one product search as an immutable value, where a null field leaves that
 * criterion unset and default arguments let callers name only the criteria they need.
 */
package ru.talvira.app.model.api

import ru.talvira.app.App

/**
 * The cityId default is read from App.instance.cityId whenever an instance is built without one,
 * so it follows the city selected at that moment; showDisabled is the only criterion that defaults
 * to true instead of null.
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
    val filterPropertyValueIds: Collection<Long>? = null,
    val excludePropertyValueIds: Collection<Long>? = null,
    val mainPropertyIds: Collection<Long>? = null,
    val isPopular: Boolean? = null,
    // Falls back to the city currently selected in the app
    val cityId: Long = App.instance.cityId,
    val pharmacyIds: Collection<Long>? = null,
    val sorting: String? = null,
    val sortingIsAsc: Boolean? = null,
    val priceMin: Long? = null,
    val priceMax: Long? = null,
    val showDisabled: Boolean? = true,
    val withChildCategories: Boolean? = null,
    val withDelivery: Boolean? = null,
    val cartId: String? = null,
    val mergedPropertyIds: Collection<Long>? = null
)
