/*
 * Holds one autocomplete suggestion with its title, optional trade, product ids and optional
 * query.
 */
package ru.talvira.app.model.api

data class ApiAutocompleteSuggest (
   val title: String,
   val trade: ApiPropertyValue?,
   val productIds: List<Long>,
   val query: String?
)
