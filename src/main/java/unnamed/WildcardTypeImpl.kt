/*
 * Describes a wildcard type with at most one upper and one lower bound. A null upper bound reports
 * Object, and a null lower bound reports none. Equality and hashing go by the reported bound
 * arrays, so this matches any WildcardType with the same bounds.
 */
package unnamed

import java.lang.reflect.Type
import java.lang.reflect.WildcardType

class WildcardTypeImpl(
    val upperBound: Type?,
    val lowerBound: Type?
) : WildcardType {
    override fun getUpperBounds(): Array<Type> = arrayOf(upperBound ?: Any::class.java)
    override fun getLowerBounds(): Array<Type> = lowerBound?.let { arrayOf(lowerBound) } ?: emptyArray()

    override fun equals(other: Any?): Boolean = other is WildcardType &&
            upperBounds.contentEquals(other.upperBounds) &&
            lowerBounds.contentEquals(other.lowerBounds)

    /**
     * A lower bound takes precedence; with none, an upper bound of null or Object prints "?", as
     * STAR does.
     */
    override fun getTypeName(): String = when {
        lowerBound != null -> "? super ${typeToString(lowerBound)}"
        upperBound == null || upperBound == Any::class.java -> "?"
        else -> "? extends ${typeToString(upperBound)}"
    }

    override fun hashCode(): Int = upperBounds.contentHashCode() xor lowerBounds.contentHashCode()

    override fun toString(): String = getTypeName()


    companion object {
        // Null bounds on both sides give the unbounded "?" wildcard.
        @JvmField
        val STAR = WildcardTypeImpl(null, null)
    }
}
