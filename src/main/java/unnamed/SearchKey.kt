/*
 * Search key whose equality compares query, filter and both page counts field by field.
 */
package unnamed

class SearchKey(
    val query: SearchQuery?,
    val initialPage: Int,
    val filter: SearchFilter?,
    val loadPages: Int
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SearchKey) {
            return false
        }
        return query == other.query && initialPage == other.initialPage &&
            filter == other.filter && loadPages == other.loadPages
    }

    // Zero marks an absent value and hashes to zero
    override fun hashCode(): Int {
        var result = (query?.hashCode() ?: 0) * 31
        // Each field is added in declaration order and the running total is multiplied by 31,
        // 28629151, 31 and 887503681 in turn; Int overflow simply wraps.
        result = (result + (if (initialPage != 0) EnumHashes.hashOf(initialPage) else 0)) * 28629151
        result = (result + (filter?.hashCode() ?: 0)) * 31
        return (result + (if (loadPages != 0) EnumHashes.hashOf(loadPages) else 0)) * 887503681
    }
}
