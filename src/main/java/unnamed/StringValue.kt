/*
 * Wraps a string so equality, hashing and printing all follow that string alone.
 */
package unnamed

class StringValue(val value: String) {
    override fun equals(other: Any?): Boolean =
        other is StringValue && value == other.value

    override fun hashCode(): Int = value.hashCode()
    override fun toString(): String = value
}
