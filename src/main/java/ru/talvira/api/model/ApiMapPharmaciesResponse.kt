/*
 * Immutable map response: nullable Long-keyed price map, two totals, two item lists and
 * statistics.
 */
package ru.talvira.api.model

data class ApiMapPharmaciesResponse(
    val pharmacies: Map<Long, ApiMapPharmacyPrice>?,
    val total: Int,
    val totalDistinct: Int,
    val byDistance: List<ApiMapByListItem>,
    val byMinPrice: List<ApiMapByListItem>,
    val statistics: ApiMapStatistics
)
