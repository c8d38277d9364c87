package unnamed

/**
 * Holds 64 bits read as unsigned; a negative value stands for 2^63 or more.
 */
class UnsignedLong(val value: Long) : Comparable<UnsignedLong> {

    /** Returns a string representation of this number in decimal format. */
    public override fun toString(): String {
        if (value >= 0L) {
            return value.toString(10)
        }
        // Unsigned division by 10 for values with the high bit set
        var quotient = ((value ushr 1) / 10L) shl 1
        var remainder = value - quotient * 10L
        // For value -1: quotient 1844674407370955160, remainder 15, corrected to
        // 1844674407370955161 and 5, giving "18446744073709551615".
        if (remainder >= 10L) {
            remainder -= 10L
            quotient += 1L
        }
        return quotient.toString(10) + remainder.toString(10)
    }

    /** Returns `true` if this [UnsignedLong] is equal to [other]. */
    public override fun equals(other: Any?): Boolean = other is UnsignedLong && this.value == other.value

    /** Returns a hash code for this [UnsignedLong]. */
    public override fun hashCode(): Int = value.hashCode()

    override fun compareTo(other: UnsignedLong): Int {
        // Flipping the sign bit maps unsigned order onto signed: 0 becomes MIN_VALUE, -1 becomes
        // MAX_VALUE.
        return (value xor Long.MIN_VALUE).compareTo(other.value xor Long.MIN_VALUE)
    }

    companion object
}
