/*
 * Scans hash-table metadata, with eight control bytes packed into each Long, and emits one item
 * per full slot to the collector, suspending at each emit. The kind chooses how source is cast and
 * what is emitted: map entries, map keys, set elements or HashStorage values. A source of the
 * wrong type fails the cast.
 */
package unnamed

class TableEmitCoroutine(val source: Any?, val kind: Int) : suspend (ItemCollector) -> Unit {

    override suspend fun invoke(collector: ItemCollector) {
        when (kind) {
            0 -> {
                val storage = source as StateMapStorage
                // Each full slot yields a new StateMapEntry with 1 first, then that slot's key and
                // value.
                emitSlots(collector, storage.map.metadata) { i ->
                    val t = storage.map
                    StateMapEntry(1, t.keys[i], t.values[i])
                }
            }
            1 -> {
                val t = (source as StateMapStorage).map
                val keys = t.keys
                emitSlots(collector, t.metadata) { i -> keys[i] }
            }
            2 -> {
                val t = (source as StateSetStorage).set
                val elements = t.elements
                emitSlots(collector, t.metadata) { i -> elements[i] }
            }
            else -> {
                val t = ((source as MapHolder).map as HashStorage)
                val values = t.values
                emitSlots(collector, t.metadata) { i -> values[i] }
            }
        }
    }

    private suspend fun emitSlots(
        collector: ItemCollector,
        group: LongArray,
        produce: (Int) -> Any?,
    ) {
        // Words 0 to size - 2 are scanned: with 3 words, last is 1, so groups 0 and 1 are read;
        // under 2 words nothing is emitted.
        val last = group.size - 2
        if (last < 0) return
        var g = 0
        while (true) {
            var word = group[g]
            // Skip groups whose control bytes are all empty or deleted.
            if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                // The last group holds one slot less.
                val count = 8 - ((g - last).inv() ushr 31)
                var k = 0
                while (k < count) {
                    // A control byte below 0x80 marks a full slot.
                    if ((word and 0xffL) < 128L) {
                        // The slot index is group times 8 plus byte position, so byte 3 of group 2
                        // is slot 19.
                        collector.emit(produce((g shl 3) + k))
                    }
                    word = word shr 8
                    k++
                }
                // Only g == last gives a count of 7, since inverting 0 sets the sign bit, so the
                // walk ends here.
                if (count != 8) return
            }
            if (g == last) return
            g++
        }
    }
}
