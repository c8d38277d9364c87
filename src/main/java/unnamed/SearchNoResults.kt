/*
 * Marks a search that found nothing, keeping its query, with equality and hash based only on that
 * query.
 */
package unnamed

class SearchNoResults(val query: String) : SearchResultMarker {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchNoResults) return false
        return query == other.query
    }

    override fun hashCode(): Int = query.hashCode()

    override fun toString(): String = "NoResults(query=$query)"
}
