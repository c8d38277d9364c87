/*
 * Carries a search event's type and query, plus an optional product id.
 */
package ru.talvira.app.model.api

data class ApiSearchEvent(
    val eventType: String,
    val query: String,
    val productID: Long?
)
