/*
 * Holds a pin's integer price, in-stock and total counts, and optional logo URL.
 */
package ru.talvira.app.model.api

data class ApiMapPinData(
    val isPartial: Boolean,
    val isRegionPharmacy: Boolean,
    val price: Int,
    val logoUrl: String?,
    val inStockCount: Int,
    val totalCount: Int
)
