/*
 * Serves as a value key joining a string with a scope; keys are equal only when both parts match,
 * and hash codes follow both.
 */
package unnamed

class CacheKey(val key: String, val scope: CacheKey2) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as CacheKey
        return key == other.key && scope == other.scope
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + scope.hashCode()
        return result
    }
}
