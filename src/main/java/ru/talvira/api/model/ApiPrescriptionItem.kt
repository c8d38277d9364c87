/*
 * Groups the products listed under one prescription item title.
 */
package ru.talvira.api.model

data class ApiPrescriptionItem(
    val title: String,
    val products: List<ApiPrescriptionProduct>
)
