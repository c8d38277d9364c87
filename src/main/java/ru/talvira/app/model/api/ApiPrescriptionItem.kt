/*
 * Groups the products listed under one prescription title.
 */
package ru.talvira.app.model.api

data class ApiPrescriptionItem(
    val title: String,
    val products: List<ApiPrescriptionProduct>
)
