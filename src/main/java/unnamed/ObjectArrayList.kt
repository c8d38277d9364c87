/*
 * Keeps objects in a growable array whose first size slots are the content; removals and clear
 * null out vacated slots so no stale references remain. Inserts open a gap with System.arraycopy
 * after grow has made room, removals close it, and asList hands out one cached wrapper. Callers
 * must pass indices within 0..size.
 */
package unnamed

import java.util.RandomAccess

class ObjectArrayList(@JvmField var elements: Array<Any?>) : RandomAccess {

    /**
     * Count of live elements; slots from size onward are spare capacity.
     */
    @JvmField
    var size = 0

    @JvmField
    var view: ArrayListWrapper? = null

    /**
     * index == size appends; e.g. size 3, insert at 1 moves slots 1..2 to 2..3, then writes slot
     * 1.
     */
    fun insert(index: Int, o: Any?) {
        val s = size + 1
        if (elements.size < s) grow(s)
        val content = elements
        val currentSize = size
        if (index != currentSize) System.arraycopy(content, index, content, index + 1, currentSize - index)
        content[index] = o
        size++
    }

    fun add(o: Any?) {
        val s = size + 1
        if (elements.size < s) grow(s)
        val content = elements
        val currentSize = size
        content[currentSize] = o
        size = currentSize + 1
    }

    /**
     * Opens a gap of l.size slots at index and fills it with one arraycopy.
     */
    fun insertAll(index: Int, l: ObjectArrayList) {
        val s = l.size
        if (s == 0) return
        val n = size + s
        if (elements.size < n) grow(n)
        val content = elements
        val currentSize = size
        if (index != currentSize) System.arraycopy(content, index, content, index + s, currentSize - index)
        System.arraycopy(l.elements, 0, content, index, s)
        size += s
    }

    fun insertAllFromList(index: Int, list: List<Any?>) {
        if (list.isEmpty()) return
        val s = list.size
        val n = size + s
        if (elements.size < n) grow(n)
        val content = elements
        val currentSize = size
        if (index != currentSize) System.arraycopy(content, index, content, index + s, currentSize - index)
        for (i in list.indices) content[index + i] = list[i]
        size += s
    }

    /**
     * Returns false and changes nothing for an empty collection, true after inserting.
     */
    fun insertAllFromCollection(index: Int, collection: Collection<Any?>): Boolean {
        if (collection.isEmpty()) return false
        val s = collection.size
        val n = size + s
        if (elements.size < n) grow(n)
        val content = elements
        val currentSize = size
        if (index != currentSize) System.arraycopy(content, index, content, index + s, currentSize - index)
        var i = 0
        for (e in collection) {
            // A negative counter means it wrapped past Int.MAX_VALUE.
            if (i < 0) CollectionErrors.indexOverflow()
            content[i + index] = e
            i++
        }
        size += s
        return true
    }

    fun asList(): List<Any?> = view ?: ArrayListWrapper(this).also { view = it }

    fun clear() {
        val content = elements
        val currentSize = size
        for (i in 0 until currentSize) content[i] = null
        size = 0
    }

    /**
     * Compares with equals and stops at the last live slot; an empty list returns false without
     * reading the array.
     */
    fun contains(o: Any?): Boolean {
        val last = size - 1
        if (last >= 0) {
            var i = 0
            while (elements[i] != o) {
                if (i == last) return false
                i++
            }
            return true
        }
        return false
    }

    /**
     * Returns the first match or -1, so remove deletes only the earliest duplicate.
     */
    fun indexOf(o: Any?): Int {
        val content = elements
        val currentSize = size
        for (i in 0 until currentSize) {
            if (o == content[i]) return i
        }
        return -1
    }

    fun remove(o: Any?): Boolean {
        val i = indexOf(o)
        if (i >= 0) {
            removeAt(i)
            return true
        }
        return false
    }

    fun removeAt(index: Int): Any? {
        val content = elements
        val t = content[index]
        val currentSize = size
        if (index != currentSize - 1) System.arraycopy(content, index + 1, content, index, currentSize - (index + 1))
        size--
        content[size] = null
        return t
    }

    /**
     * Empty or reversed ranges do nothing. E.g. size 5, range 1 until 3: slots 3..4 move to 1..2,
     * size becomes 3, slots 3..4 are nulled.
     */
    fun removeRange(fromIndex: Int, toIndex: Int) {
        if (toIndex > fromIndex) {
            val currentSize = size
            if (toIndex < currentSize) {
                val content = elements
                System.arraycopy(content, toIndex, content, fromIndex, currentSize - toIndex)
            }
            val newSize = size - (toIndex - fromIndex)
            val last = size - 1
            for (i in newSize..last) elements[i] = null
            size = newSize
        }
    }

    /**
     * Doubles capacity unless still short: length 4 needing 5 becomes 8; length 0 needing 1
     * becomes 1, since doubling gives 0.
     */
    fun grow(minCapacity: Int) {
        val a = elements
        val l = a.size
        val n = if (minCapacity <= l * 2) l * 2 else minCapacity
        val grown = arrayOfNulls<Any>(n)
        System.arraycopy(a, 0, grown, 0, l)
        elements = grown
    }
}
