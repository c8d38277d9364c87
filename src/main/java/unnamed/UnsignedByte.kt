/*
 * Wraps a signed byte and treats it as unsigned for ordering and printing by masking with 0xFF;
 * for example, the byte -1 compares above 127 and prints as 255.
 */
package unnamed

public class UnsignedByte(private val data: Byte) : Comparable<UnsignedByte> {
    override fun compareTo(other: UnsignedByte): Int =
        data.toInt().and(0xFF).compareTo(other.data.toInt().and(0xFF))

    override fun equals(other: Any?): Boolean =
        other is UnsignedByte && data == other.data

    override fun hashCode(): Int = data.hashCode()

    override fun toString(): String = data.toInt().and(0xFF).toString()
    companion object {
    }
}
