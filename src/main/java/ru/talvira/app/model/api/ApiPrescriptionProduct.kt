/*
 * Data class pairing a product summary with an integer count.
 */
package ru.talvira.app.model.api

data class ApiPrescriptionProduct(
    val product: ApiProductSummary,
    val count: Int,
)
