/*
 * Search hint with a display title, the query it runs and its position.
 */
package unnamed

data class SearchHint(val title: String, val query: String, val position: Int)
