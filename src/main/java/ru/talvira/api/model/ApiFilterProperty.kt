/*
 * Groups a property's filter values; values may be null rather than empty.
 */
package ru.talvira.api.model

data class ApiFilterProperty(
    val propertyId: Long,
    val title: String,
    val values: List<ApiFilterPropertyValue>?
)
