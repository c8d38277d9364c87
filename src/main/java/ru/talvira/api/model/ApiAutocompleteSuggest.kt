/*
 * Carries an autocomplete suggestion's title and product ids, plus a nullable trade value and
 * query.
 */
package ru.talvira.api.model

data class ApiAutocompleteSuggest(
    val title: String,
    val trade: ApiPropertyValue?,
    val productIds: List<Long>,
    val query: String?
)
