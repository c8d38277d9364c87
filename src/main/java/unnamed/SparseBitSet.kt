/*
 * Stores a set of longs without ever modifying an instance: add and remove return a new set, or
 * the same one when nothing changes. Values in a 128-wide window above the base sit in two bit
 * words, and lower values sit in a sorted array searched by binary search. Adding a value past the
 * window slides the window up and spills set bits below the new base into that array. Union and
 * difference use direct word operations when both sets share the base and the extras array, and
 * otherwise fold values in one at a time through add and remove.
 */
package unnamed

/**
 * Immutable set of long values. Values from [base] up to [base] + 127 are stored as bits of
 * [lowBits] and [highBits]; values below [base] are kept in the sorted [extras] array.
 */
internal class SparseBitSet(
        private val highBits: Long,
        private val lowBits: Long,
        private val base: Long,
        private val extras: LongArray?,
) : Iterable<Long> {

    companion object {
        /**
         * Base 0 with no extras. Since equals isn't overridden, plus and minus detect it by
         * reference.
         */
        val EMPTY = SparseBitSet(0, 0, 0, null)
    }

    /**
     * Yields the extras, then the low-word bits, then the high-word bits, skipping a word when it
     * is zero.
     */
    override fun iterator(): Iterator<Long> = kotlin.sequences.iterator {
        extras?.forEach { yield(it) }
        if (lowBits != 0L) for (i in 0..63) if (lowBits and (1L shl i) != 0L) yield(base + i)
        if (highBits != 0L) for (i in 0..63) if (highBits and (1L shl i) != 0L) yield(base + i + 64)
    }

    override fun toString(): String {
        return buildString {
            // Prefixes Object's default class-and-hash text, then lists the values in iteration
            // order, e.g. "[3, 70]".
            append(super.toString())
            val workbook = this@SparseBitSet
                    .map { it.toString() }
                    .joinToString(separator = ", ")

            append(" [")
            append(workbook)
            append(']')
        }
    }

    fun contains(key: Long): Boolean {
        val bitNumber = key - base
        if (bitNumber in 0..63) return lowBits and (1L shl bitNumber.toInt()) != 0L
        if (bitNumber in 64..127) return highBits and (1L shl (bitNumber.toInt() - 64)) != 0L
        // A positive offset here means the key is at least 128 above the base, beyond both words;
        // negative offsets are looked up in extras.
        if (bitNumber > 0) return false
        return extras != null && extras.binarySearch(key).let { it >= 0 }
    }

    fun add(key: Long): SparseBitSet {
        val bitNumber = key - base
        var lowBits = lowBits
        var highBits = highBits
        when {
            bitNumber in 0..63 -> {
                val mask = 1L shl bitNumber.toInt()
                // Already present: return the same instance instead of allocating.
                if (lowBits and mask != 0L) return this
                lowBits = lowBits or mask
                return SparseBitSet(highBits, lowBits, base, extras)
            }
            bitNumber in 64..127 -> {
                val mask = 1L shl (bitNumber.toInt() - 64)
                if (highBits and mask != 0L) return this
                highBits = highBits or mask
                return SparseBitSet(highBits, lowBits, base, extras)
            }
            bitNumber >= 128 -> {
                if (contains(key)) return this
                // move the tracked range up, sending bits that fall below it to the extras
                var newBase = (key + 1) / 64 * 64
                // A negative result, as when key is Long.MAX_VALUE and key + 1 wraps, is clamped
                // to MAX_VALUE - 127, whose window ends exactly at MAX_VALUE.
                if (newBase < 0) newBase = Long.MAX_VALUE - 127
                var currentBase = base
                var builder: LongArrayBuilder? = null
                // Each pass moves the low word's set bits into the builder, then shifts the high
                // word down by 64. It stops once currentBase reaches newBase or no high bits
                // remain.
                while (true) {
                    if (currentBase >= newBase) {
                        // The remaining words are already at or above newBase, so they stay in
                        // place and currentBase becomes the base.
                        newBase = currentBase
                        break
                    }
                    if (lowBits != 0L) {
                        if (builder == null) builder = LongArrayBuilder(extras)
                        for (offset in 0..63) {
                            if (lowBits and (1L shl offset) != 0L) builder.list.add(offset + currentBase)
                        }
                    }
                    if (highBits == 0L) {
                        lowBits = 0L
                        break
                    }
                    currentBase += 64
                    lowBits = highBits
                    highBits = 0L
                }
                var newExtras = extras
                if (builder != null) {
                    val list = builder.list
                    val size = list.size
                    // binarySearch runs over the whole array, so the array must hold exactly size
                    // entries.
                    if (size != 0) {
                        val array = LongArray(size)
                        val content = list.content
                        for (i in 0 until size) array[i] = content[i]
                        newExtras = array
                    }
                }
                // The recursive call places the key relative to the shifted window.
                return SparseBitSet(highBits, lowBits, newBase, newExtras).add(key)
            }
            else -> {
                // below the base
                val array = extras ?: return SparseBitSet(this.highBits, this.lowBits, base, longArrayOf(key))
                val wl = array.binarySearch(key)

                if (wl < 0) {
                    // Example: with extras [3, 9] and key 5, binarySearch returns -2, insertion is
                    // 1, and the new array is [3, 5, 9].
                    val insertion = -(1 + wl)
                    val newArray = LongArray(array.size + 1)
                    val segment = insertion + 1
                    // Elements from the insertion point onward shift one slot right; those before
                    // it are copied unchanged.
                    array.copyInto(newArray, segment, insertion)
                    array.copyInto(newArray, 0, 0, insertion)
                    newArray[insertion] = key
                    return SparseBitSet(highBits, this.lowBits, base, newArray)
                }
            }
        }
        // Reached only when a below-base key is already in extras.
        return this
    }

    fun remove(key: Long): SparseBitSet {
        val bitNumber = key - base
        when {
            bitNumber in 0..63 -> {
                val mask = 1L shl bitNumber.toInt()
                val low = lowBits
                if (low and mask != 0L) {
                    return SparseBitSet(highBits, low and mask.inv(), base, extras) // remove mask from lowBits
                }
            }

            bitNumber in 64..127 -> {
                // Long.SIZE_BITS is 64, so this indexes the high word.
                val shifted = 1L shl (bitNumber.toInt() - Long.SIZE_BITS)
                val h = highBits
                if (h and shifted != 0L) {
                    return SparseBitSet(h and shifted.inv(), lowBits, base, extras)
                }
            }

            bitNumber >= 128 -> {
                // above the stored range, not in store
            }
            else -> {
                // below the base
                val array = extras ?: return this
                val wl = array.binarySearch(key)
                if (wl >= 0) {
                    // Removing the last extra drops the array to null rather than keeping an empty
                    // one. For example, [3, 5, 9] minus 5 copies [3] and then [9] into [3, 9].
                    val newArray = if (array.size == 1) null else {
                        LongArray(array.size - 1).also { newArray ->
                            if (wl > 0) array.copyInto(newArray, 0, 0, wl)
                            if (wl < array.size - 1) array.copyInto(newArray, wl, wl + 1, array.size)
                        }
                    }
                    return SparseBitSet(highBits, lowBits, base, newArray)
                }
                // key is lower than base, not in store
            }
        }
        // Absent keys, including any at or beyond base + 128, leave the set unchanged and return
        // this.
        return this
    }

    operator fun plus(other: SparseBitSet): SparseBitSet {
        if (other == EMPTY) return this
        if (this == EMPTY) return other
        val e = other.extras
        val lo = other.lowBits
        val hi = other.highBits
        val otherBase = other.base
        val base = base
        var high = highBits
        var low = lowBits
        if (otherBase == base && e === extras) return SparseBitSet(high or hi, low or lo, base, extras) // same layout: combine the words directly
        // add the other set's values to this one
        var result = this
        if (this.extras != null) {
            e?.forEach { result = result.add(it) }
            if (lo != 0L) for (i in 0..63) {
                val shifted = 1L shl i
                if (lo and shifted != 0L) result = result.add(i + otherBase)
            }
            if (hi != 0L) for (i in 0..63) {
                val shifted = 1L shl i
                if (hi and shifted != 0L) result = result.add(i + otherBase + 64)
            }
            return result
        }
        // this set has no extras: add its bits to the other set
        var higher = other
        // Only this set's two words need folding in, as it has no extras.
        if (low != 0L)
            for (bitNumber in 0..63) {
                val shifted = 1L shl bitNumber
                if (low and shifted != 0L)
                    higher = higher.add(base + bitNumber)

            }
        if (high != 0L)
            for (bitNumber in 0..63) {
                val shifted = 1L shl bitNumber
                if (high and shifted != 0L)
                    higher = higher.add(base + bitNumber + 64)

            }

        return higher
    }

    operator fun minus(other: SparseBitSet): SparseBitSet {
        if (other == EMPTY) return this
        if (this == EMPTY) return EMPTY
        val e = other.extras
        val lo = other.lowBits
        val hi = other.highBits
        val otherBase = other.base
        val base = base
        if (otherBase == base && e === extras) return SparseBitSet(highBits and hi.inv(), lowBits and lo.inv(), base, extras) // same layout: clear the words directly
        // remove the other set's values one by one
        var result = this
        // Values absent from this set make remove return the same instance, so they cost no
        // allocation.
        e?.forEach { result = result.remove(it) }
        if (lo != 0L) for (i in 0..63) {
            val shifted = 1L shl i
            if (lo and shifted != 0L) result = result.remove(i + otherBase)
        }
        if (hi != 0L) for (i in 0..63) {
            val shifted = 1L shl i
            if (hi and shifted != 0L) result = result.remove(i + otherBase + 64)
        }
        return result
    }
}
