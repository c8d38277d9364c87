/*
 * A filterable property with its title and a nullable list of selectable values.
 */
package ru.talvira.app.model.api

data class ApiFilterProperty(
    val propertyId: Long,
    val title: String,
    val values: List<ApiFilterPropertyValue>?
)
