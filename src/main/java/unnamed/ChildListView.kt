/*
 * A mutable list view over the window [offset, offset+length) of an array shared with root.
 * Structural changes are passed up the parent chain to root using absolute array indices. On the
 * way back, each level bumps its own modCount and adjusts its length. Reads and writes first
 * compare modCount with root's count, so changes made elsewhere are detected. After inserts the
 * array is re-read from root, so the view sees root's current array.
 */
package unnamed

import java.io.Serializable
import java.util.Arrays
import java.util.RandomAccess

class ChildListView(
    var array: Array<Any?>,
    val offset: Int,
    var length: Int,
    val parent: ChildListView?,
    val root: MutableCartItems
) : ek<Any?>(0), RandomAccess, Serializable {

    init {
        // checkForComodification compares this copy against root's count, so the view fails once
        // root's count moves without this view's moving with it.
        modCount = MutableCartItems.modCountOf(root)
    }

    override fun listIterator(): MutableListIterator<Any?> {
        return listIterator(0)
    }

    override fun add(element: Any?): Boolean {
        checkIsMutable()
        checkForComodification()
        // The index is absolute, so appending inserts right after this window, not at root's end.
        // For example, with offset 2 and length 3 the element goes to array index 5.
        addAt(offset + length, element)
        return true
    }

    override fun addAll(elements: Collection<Any?>): Boolean {
        checkIsMutable()
        checkForComodification()
        val size = elements.size
        addAllAt(offset + length, elements, size)
        // The size is read before inserting, so the result is true only for a non-empty
        // collection.
        return size > 0
    }

    override fun toArray(): Array<Any?> {
        checkForComodification()
        return array.copyOfRange(offset, length + offset)
    }

    override fun a(i: Int): Any? {
        checkIsMutable()
        checkForComodification()
        // The index is checked against this view's length before being turned into an absolute
        // index.
        IndexChecks.checkElementIndex(i, length)
        return removeAtOffset(offset + i)
    }

    override fun add(index: Int, element: Any?) {
        checkIsMutable()
        checkForComodification()
        IndexChecks.checkPositionIndex(index, length)
        addAt(offset + index, element)
    }

    override fun addAll(index: Int, elements: Collection<Any?>): Boolean {
        checkIsMutable()
        checkForComodification()
        IndexChecks.checkPositionIndex(index, length)
        val size = elements.size
        addAllAt(offset + index, elements, size)
        return size > 0
    }

    fun addAllAt(i: Int, collection: Collection<Any?>, i1: Int) {
        // This level counts the change, lets the parent (or root) do the insert, then takes root's
        // array and grows by the inserted count.
        modCount++
        parent?.addAllAt(i, collection, i1)
            ?: root.addAllAt(i, collection, i1)
        array = root.array
        length += i1
    }

    override fun clear() {
        checkIsMutable()
        checkForComodification()
        // Removes exactly this view's window from the shared array.
        removeRangeAt(offset, length)
    }

    fun addAt(i: Int, o: Any?) {
        modCount++
        val to = this.parent
        if (to != null) {
            to.addAt(i, o)
        } else {
            root.addAt(i, o)
        }
        array = root.array
        length++
    }

    override fun equals(other: Any?): Boolean {
        checkForComodification()
        // Matches any List with the same size and equal elements in order, not only other views.
        return other === this || other is List<*> && other.size == length &&
            (0 until length).all { array[offset + it] == other[it] }
    }

    fun checkForComodification() {
        if (MutableCartItems.modCountOf(root) != modCount) {
            // Throws as soon as root's count differs from the one this view recorded.
            Logger3.throwConcurrentModification()
        }
    }

    override fun get(index: Int): Any? {
        checkForComodification()
        IndexChecks.checkElementIndex(index, length)
        return array[offset + index]
    }

    override val size: Int
        get() {
            checkForComodification()
            return length
        }

    fun checkIsMutable() {
        // Read-only status belongs to root, so every view over a read-only root rejects mutation.
        if (root.isReadOnly) ErrorReporter.throwUnsupportedOperation()
    }

    override fun hashCode(): Int {
        checkForComodification()
        var result = 1
        for (index in 0..<length) {
            val element = array[offset + index]
            // This uses the same 31-based fold as the List hashCode contract, so it agrees with
            // other lists holding the same elements.
            result = result * 31 + (element?.hashCode() ?: 0)
        }
        return result
    }

    fun removeAtOffset(i: Int): Any? {
        // i is an absolute array index. Each level on the chain shrinks its length by one.
        modCount++
        val o = if (parent != null) parent.removeAtOffset(i) else root.removeAtOffset(i)
        length--
        return o
    }

    override fun indexOf(element: Any?): Int {
        checkForComodification()
        for (index in 0..<length) if (array[offset + index] == element) return index
        return -1
    }

    override fun isEmpty(): Boolean {
        checkForComodification()
        return length == 0
    }

    override fun iterator(): MutableIterator<Any?> {
        return listIterator(0)
    }

    fun removeRangeAt(i: Int, i1: Int) {
        // An empty range does not count as a change, so clearing an empty view leaves modCount as
        // it was.
        if (i1 > 0) modCount++
        parent?.removeRangeAt(i, i1)
            ?: root.removeRangeAt(i, i1)
        length -= i1
    }

    fun retainOrRemove(i: Int, i1: Int, collection: Collection<Any?>, z: Boolean): Int {
        // With z true, elements found in the collection are kept; with z false, they are removed.
        // k is how many were dropped. For example, removeAll on a 5-element window with 2 matches
        // gives k = 2 and length 3.
        val k = if (parent != null) parent.retainOrRemove(i, i1, collection, z)
        else root.retainOrRemove(i, i1, collection, z)
        if (k > 0) modCount++
        length -= k
        return k
    }

    override fun lastIndexOf(element: Any?): Int {
        checkForComodification()
        // The scan runs from the end and returns a view-relative index.
        for (index in length - 1 downTo 0) if (array[offset + index] == element) return index
        return -1
    }

    override fun listIterator(index: Int): MutableListIterator<Any?> {
        checkForComodification()
        IndexChecks.checkPositionIndex(index, length)
        // The iterator's position is relative to this view, from 0 to length.
        return ChildListIterator(this, index)
    }

    companion object {
        @JvmStatic
        fun modCountOf(list: ChildListView): Int = list.modCount
    }

    override fun remove(element: Any?): Boolean {
        checkIsMutable()
        checkForComodification()
        val index = indexOf(element)
        // Only the first occurrence is removed.
        if (index >= 0) a(index)
        return index >= 0
    }

    override fun removeAll(elements: Collection<Any?>): Boolean {
        checkIsMutable()
        checkForComodification()
        return retainOrRemove(offset, length, elements, false) > 0
    }

    override fun retainAll(elements: Collection<Any?>): Boolean {
        checkIsMutable()
        checkForComodification()
        return retainOrRemove(offset, length, elements, true) > 0
    }

    override fun set(index: Int, element: Any?): Any? {
        checkIsMutable()
        checkForComodification()
        IndexChecks.checkElementIndex(index, length)
        val o = array[offset + index]
        // This writes straight into the shared array. It is not a structural change, so no
        // modCount moves.
        array[offset + index] = element
        return o
    }

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<Any?> {
        IndexChecks.checkRangeIndexes(fromIndex, toIndex, length)
        // The child's offset is absolute: offset 2 with fromIndex 1 gives 3. Passing this as
        // parent means the child's changes also update this view's length.
        return ChildListView(array, offset + fromIndex, toIndex - fromIndex, this, root)
    }

    override fun <T> toArray(os: Array<T>): Array<T> {
        checkForComodification()
        val size = os.size
        val c1 = length
        val a1 = array
        if (size < c1) {
            // keeps the runtime component type of the given array
            return Arrays.copyOfRange(a1, offset, c1 + offset, os.javaClass)
        }
        @Suppress("UNCHECKED_CAST")
        (a1 as Array<T>).copyInto(os, 0, offset, c1 + offset)
        // When room remains, the slot after the last element is set to null. For example, an array
        // of size 5 with length 3 gets os[3] = null.
        if (length < os.size) {
            @Suppress("UNCHECKED_CAST")
            os[length] = null as T
        }
        return os
    }

    override fun toString(): String {
        checkForComodification()
        return subarrayToString(array, offset, length, this)
    }
}
