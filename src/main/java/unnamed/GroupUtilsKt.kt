package unnamed

import java.util.ConcurrentModificationException

/**
 * Returns the match position, or the insertion point when there is no match. For example, a search
 * result of -3 gives 2.
 */
fun ArrayList<AnchorEntry>.anchorIndexOf(index: Int, size: Int): Int {
    val i = searchAnchor(index, size)
    return if (i >= 0) i else -(i + 1)
}

fun throwConcurrentModification(): Nothing {
    throw ConcurrentModificationException()
}

/**
 * runtimeError must never return, because the smart cast of this to non-null relies on it.
 */
fun ffa?.asComposer(): ffa {
    if (this == null) {
        ErrorLog.runtimeError("Inconsistent composition")
    }
    return this
}

fun IntArray.getSlotCount(index: Int): Int {
    val gi = index * 5
    // The stored slot start is offset by the number of bits set in the group info shifted right by 28.
    return this[gi + 4] + (this[gi + 1] shr 28).countOneBits()
}

fun setNodeCount(index: Int, value: Int, slots: IntArray) {
    val gi = index * 5
    // The node count occupies the lowest 26 bits; the top six flag bits are kept.
    slots[gi + 1] = slots[gi + 1] and 0xfc000000.toInt() or value
}

/**
 * Binary search over anchors sorted by effective location. A negative location counts back from
 * size. A miss returns -(insertion point + 1).
 */
fun ArrayList<AnchorEntry>.searchAnchor(index: Int, size: Int): Int {
    var low = 0
    var high = this.size - 1

    while (low <= high) {
        val mid = low + high ushr 1
        val anchor = get(mid).location
        val actualAnchor = if (anchor < 0) anchor + size else anchor
        val comparison = actualAnchor.compareTo(index)

        if (comparison < 0) { low = mid + 1 }
        else if (comparison > 0) { high = mid - 1 }
        else { return mid } // Found
    }

    return -(low + 1) // Not found
}
