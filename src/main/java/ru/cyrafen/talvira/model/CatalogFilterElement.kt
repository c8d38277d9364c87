/*
 * Pairs a property id and title with a nullable list of FilterValue entries.
 */
package ru.cyrafen.talvira.model

data class CatalogFilterElement(
    val propertyId: Long,
    val title: String,
    val values: List<FilterValue>?
)
