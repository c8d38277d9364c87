/*
 * Pairs a property id and title with a nullable list of values.
 */
package ru.talvira.app.model.api

data class CatalogFilterElement(
    val propertyId: Long,
    val title: String,
    val values: List<FilterValue>?,
)
