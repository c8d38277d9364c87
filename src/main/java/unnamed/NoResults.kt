/*
 * Search state carrying the query that produced no results.
 */
package unnamed

data class NoResults(val query: String) : SearchQuery
