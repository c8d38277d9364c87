/*
 * Pairs a product summary with its count in a prescription item.
 */
package ru.talvira.api.model

data class ApiPrescriptionProduct(
    val product: ApiProductSummary,
    val count: Int
)
