/*
 * Walks a ViewRegistry's entries by index, and each next() returns the iterator itself as the
 * entry, so key, value, setValue, equals and hashCode all read the map at the current index.
 * entryValid is set by next() and cleared by remove(). Any entry access while it is false throws
 * IllegalStateException, so a returned entry cannot be kept past the following remove().
 */
package unnamed

class ArrayMapEntryIterator<K, V>(@JvmField val map: ViewRegistry<K, V>) : MutableIterator<MutableMap.MutableEntry<K, V>>,
    MutableMap.MutableEntry<K, V> {

    @JvmField
    var index: Int = -1

    @JvmField
    var lastIndex: Int = map.entryCount - 1

    @JvmField
    var entryValid: Boolean = false

    override val key: K
        get() = if (entryValid) {
            map.keyAt(index)
        } else {
            throw IllegalStateException("This container does not support retaining Map.Entry objects")
        }

    override val value: V
        get() = if (entryValid) {
            map.valueAt(index)
        } else {
            throw IllegalStateException("This container does not support retaining Map.Entry objects")
        }

    override fun hasNext(): Boolean = index < lastIndex

    override fun next(): MutableMap.MutableEntry<K, V> {
        return if (hasNext()) {
            index++
            entryValid = true
            this
        } else {
            throw NoSuchElementException()
        }
    }

    override fun remove() {
        if (entryValid) {
            map.removeAt(index)
            // Removing shifts later entries down, so stepping back makes the next call revisit the
            // same slot. For example, removing at index 2 leaves index at 1, and next() returns
            // index 2, which now holds the following entry.
            index--
            lastIndex--
            entryValid = false
        } else {
            throw IllegalStateException()
        }
    }

    override fun setValue(newValue: V): V {
        return if (entryValid) {
            map.setValueAt(index, newValue)
        } else {
            throw IllegalStateException("This container does not support retaining Map.Entry objects")
        }
    }

    override fun equals(other: Any?): Boolean =
        if (entryValid) {
            other is Map.Entry<*, *> && other.key == map.keyAt(index) && other.value == map.valueAt(
                index
            )
        } else {
            throw IllegalStateException("This container does not support retaining Map.Entry objects")
        }

    override fun hashCode(): Int {
        if (entryValid) {
            val key = map.keyAt(index)
            val value = map.valueAt(index)
            // Uses the Map.Entry hash rule: key hash xor value hash, with a null key or value
            // counting as 0.
            return (key?.hashCode() ?: 0) xor (value?.hashCode() ?: 0)
        } else {
            throw IllegalStateException("This container does not support retaining Map.Entry objects")
        }
    }

    override fun toString(): String = "$key=$value"
}
