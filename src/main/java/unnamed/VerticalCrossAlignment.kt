/*
 * Cross-axis alignment that places a child by passing the free space and the child size, in that
 * order, to the AlignmentValue's getPosition; layout direction is ignored. Equality compares
 * alignment, and hashing uses alignment.value.
 */
package unnamed

class VerticalCrossAlignment(val alignment: AlignmentValue) : bqd() {
    override fun a(size: Int, space: Int, layoutDirection: z36): Int =
        alignment.getPosition(space, size)
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerticalCrossAlignment) return false
        val that: VerticalCrossAlignment = other as VerticalCrossAlignment
        if (alignment != that.alignment) return false
        return true
    }
    override fun hashCode(): Int = alignment.value.hashCode()
    override fun toString(): String = "VerticalCrossAxisAlignment(vertical=$alignment)"
}
