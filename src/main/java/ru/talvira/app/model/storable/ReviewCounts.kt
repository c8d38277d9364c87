/*
 * Holds two review totals: one for products, one for pharmacies.
 */
package ru.talvira.app.model.storable

data class ReviewCounts(
    val products: Int,
    val pharmacies: Int
)
