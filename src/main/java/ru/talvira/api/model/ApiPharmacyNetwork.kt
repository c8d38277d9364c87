/*
 * Describes a network by Long id and title; image and phones may be null, but terms is required.
 */
package ru.talvira.api.model

data class ApiPharmacyNetwork(
    val id: Long,
    val title: String,
    val image: String?,
    val phones: List<String>?,
    val terms: String
)
