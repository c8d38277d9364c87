/*
 * A key of two strings whose equality and hash use both strings in order, so ("a", "b") differs
 * from ("b", "a").
 */
package unnamed

class StringPairKey(
    val first: String,
    val second: String,
) : AbstractKey() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringPairKey) return false
        if (first != other.first) return false
        if (second != other.second) return false

        return true
    }

    override fun hashCode(): Int {
        var result = first.hashCode()
        result = 31 * result + second.hashCode()
        return result
    }

    /**
     * No separator is used, so ("ab", "c") and ("a", "bc") print alike though they are unequal.
     */
    override fun toString(): String {
        return first + second
    }
}
