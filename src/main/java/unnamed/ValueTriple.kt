/*
 * Holds three values as a serializable value type whose equality, hash and text form all depend on
 * all three; the third value must itself be Serializable.
 */
package unnamed

import java.io.Serializable

class ValueTriple<out A, out B, out C : Serializable>(
    val first: A,
    val second: B,
    val third: C
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ValueTriple<*, *, *>
                && first == other.first
                && second == other.second
                && third == other.third
    }

    override fun hashCode(): Int {
        // The hash is 31 × hash(first) + hash(second), then 31 × that + hash(third); a null first
        // or second counts as 0.
        var result = 31 * (first?.hashCode() ?: 0) + (second?.hashCode() ?: 0)
        result = 31 * result + third.hashCode()
        return result
    }

    override fun toString(): String = "($first, $second, $third)"
}
