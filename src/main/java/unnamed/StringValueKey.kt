/*
 * ValueKey that wraps a String, is equal to any StringValueKey with the same text and hashes by
 * that text.
 */
package unnamed

class StringValueKey(val value: String) : ValueKey() {
    override fun rawValue(): Any = value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringValueKey) return false
        return value == other.value
    }

    override fun hashCode() = value.hashCode()
}
