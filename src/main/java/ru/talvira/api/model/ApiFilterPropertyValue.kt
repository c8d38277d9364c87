/*
 * Describes one filter value; every field has a default, and propertyValueIds may hold several
 * ids.
 */
package ru.talvira.api.model

data class ApiFilterPropertyValue(
    val propertyId: Long = 0L,
    val propertyValueId: Long = 0L,
    val propertyValueIds: Set<Long>? = null,
    val title: String = "",
    val alias: String = "",
    val isDisabled: Boolean = false
)
