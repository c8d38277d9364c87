/*
 * Wraps a search query string as a content key with readable text form.
 */
package unnamed

data class QueryContent(val query: String) : ContentKey {

    override fun toString(): String = "Content(query=$query)"
}
