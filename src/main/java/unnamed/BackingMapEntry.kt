/*
 * Presents one slot of a MapBuilder's key and value arrays as a mutable map entry. Every access
 * first compares the map's modCount with the count taken when the entry was made, so any later
 * change to the map makes the entry throw.
 */
package unnamed

import java.util.ConcurrentModificationException

internal class BackingMapEntry <K, V>(
    val map: MapBuilder<K, V>,
    val index: Int,
) : MutableMap.MutableEntry<K, V> {
    val expectedModCount = map.modCount
    fun checkForComodification() {
        if (map.modCount != expectedModCount) throw ConcurrentModificationException("The backing map has been modified after this entry was obtained.")
    }

    override val key: K
        get() {
            checkForComodification()
            return map.keysArray[index]
        }

    override val value: V
        get() {
            checkForComodification()
            return map.valuesArray!![index] as V
        }

    /**
     * Writes straight into the map's value array at this index and returns the old value; if no
     * value array exists yet, a null-filled one as long as the keys array is allocated first.
     */
    override fun setValue(newValue: V): V {
        checkForComodification()
        map.checkIsMutable()
        var oldValues = map.valuesArray
        if (oldValues == null) {
            val length = map.keysArray.size
            require(length >= 0) { "capacity must be non-negative." }
            val newValues = arrayOfNulls<Any?>(length)
            oldValues = newValues
            map.valuesArray = newValues
        }
        val result = oldValues[index]
        oldValues[index] = newValue
        return result as V
    }

    override fun equals(other: Any?): Boolean =
        other is Map.Entry<*, *> && other.key == key && other.value == value

    override fun hashCode(): Int = key.hashCode() xor value.hashCode()

    override fun toString(): String = "$key=$value"
}
