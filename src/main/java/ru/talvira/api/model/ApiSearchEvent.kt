/*
 * Describes a search event by type, with an optional query and productID.
 */
package ru.talvira.api.model

data class ApiSearchEvent(
    val eventType: String,
    val query: String?,
    val productID: Long?
)
