/*
 * Holds pharmacies keyed by id, totals, two ordered lists of links, and price statistics.
 */
package ru.cyrafen.talvira.model

data class PharmList(
    val pharmacies: Map<Long, PharmacyInfo>,
    val total: Int,
    val totalDistinct: Int,
    val byDistance: List<PharmLink>,
    val byMinPrice: List<PharmLink>,
    val statistics: PharmStatistics
)
