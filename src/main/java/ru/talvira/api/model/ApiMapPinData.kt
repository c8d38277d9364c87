package ru.talvira.api.model

/**
 * @property isPartial not all ordered items present in the pharmacy
 */
data class ApiMapPinData(
    val isPartial: Boolean,
    val isRegionPharmacy: Boolean,
    val price: Int,
    val logoUrl: String?,
    val inStockCount: Int,
    val totalCount: Int,
)
