/*
 * Pairs a name with raw bytes and compares them by array content rather than by array reference.
 */
package unnamed

class BinaryPayload(
    val name: String,
    val data: ByteArray,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact-class check means an instance of a subclass never equals a BinaryPayload.
        if (other?.javaClass != BinaryPayload::class.java) return false

        other as BinaryPayload

        if (name != other.name) return false
        if (!data.contentEquals(other.data)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // contentHashCode matches the contentEquals check above, so equal payloads hash alike.
        result = 31 * result + data.contentHashCode()
        return result
    }
}
