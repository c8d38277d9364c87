package unnamed

@JvmInline
value class UnsignedIntHolder(val data: Int) : Comparable<UnsignedIntHolder> {

    companion object

    // flipping the sign bit turns unsigned order into signed order
    override fun compareTo(other: UnsignedIntHolder): Int =
        (data xor Int.MIN_VALUE).compareTo(other.data xor Int.MIN_VALUE)

    /**
     * Masking to the low 32 bits prints data -1 as 4294967295.
     */
    override fun toString(): String = (data.toLong() and 0xffffffffL).toString()
}
