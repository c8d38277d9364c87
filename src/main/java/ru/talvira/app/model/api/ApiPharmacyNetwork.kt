/*
 * Describes a pharmacy chain; its image and phones may be null.
 */
package ru.talvira.app.model.api

data class ApiPharmacyNetwork(
    val id: Long,
    val title: String,
    val image: String?,
    val phones: List<String>?
)
