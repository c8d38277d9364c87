package unnamed

/** Yields the extra indices first, then the indices of the set bits of the low and high words, offset from the base. */
class BitIndexCollector(private val g: mga) {

    fun indices(): Sequence<Long> = sequence {
        val a = g.a
        val c = g.c
        val b = g.b
        // A null d adds no extra indices.
        g.d?.forEach { yield(it) }
        // Bits of b map to c..c+63 and bits of a to c+64..c+127; b = 0b101, a = 1, c = 10 yields
        // 10, 12, 74.
        repeat(64) { i ->
            if (b and (1L shl i) != 0L) yield(c + i)
        }
        repeat(64) { i ->
            if (a and (1L shl i) != 0L) yield(c + i + 64)
        }
    }
}
