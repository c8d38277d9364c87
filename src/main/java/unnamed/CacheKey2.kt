/*
 * Pairs a string key with a parameter map and a creation time, and compares instances by key and
 * params alone.
 */
package unnamed

class CacheKey2(
    val key: String,
    val params: Map<String, Any?>,
    val timestamp: Long,
) {
    /**
     * Stamps the key with the current wall-clock time in milliseconds.
     */
    constructor(key: String, params: Map<String, Any?>) : this(key, params, System.currentTimeMillis())

    // The timestamp takes no part in equality
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CacheKey2) {
            return false
        }
        if (key != other.key) {
            return false
        }
        if (params != other.params) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = key.hashCode() * 31 + params.hashCode()
}
