/*
 * Search query holding content text, printed as "Content(query=...)".
 */
package unnamed

data class ContentQuery(val query: String) : SearchQuery {
    override fun toString(): String = "Content(query=$query)"
}
