/*
 * Presents the range fromIndex until toIndex of a backing mutable list as a live, writable list.
 * Reads and writes turn view indices into backing indices by adding fromIndex. Every structural
 * change goes straight to the backing list and moves toIndex, so size stays equal to toIndex minus
 * fromIndex. Changes made to the backing list outside this view are not tracked. Iteration goes
 * through SubListIterator over this view.
 */
package unnamed

class SubListView<E>(
    private val list: MutableList<E>,
    private val fromIndex: Int,
    private var toIndex: Int,
) : MutableList<E> {

    override fun listIterator(index: Int): MutableListIterator<E> {
        return SubListIterator(this, index)
    }

    /**
     * Inserts at backing index toIndex, which is the view's end, and shifts the later backing
     * elements right.
     */
    override fun add(element: E): Boolean {
        list.add(toIndex++, element)
        return true
    }

    override fun addAll(elements: Collection<E>): Boolean {
        list.addAll(toIndex, elements)
        val size: Int = elements.size
        toIndex += size
        return size > 0
    }

    /**
     * The index is checked against this view first. For example, with fromIndex 2, index 1 removes
     * backing index 3.
     */
    override fun removeAt(index: Int): E {
        SubListChecks.checkIndex(index, this)
        val result: E = list.removeAt(index + fromIndex)
        toIndex--
        return result
    }

    override fun add(index: Int, element: E) {
        list.add(index + fromIndex, element)
        toIndex++
    }

    override fun addAll(index: Int, elements: Collection<E>): Boolean {
        list.addAll(index + fromIndex, elements)
        val size: Int = elements.size
        toIndex += size
        return size > 0
    }

    override fun clear() {
        // Removes from the end backward, so the indices still to be removed stay valid.
        var i: Int = toIndex - 1
        while (i >= fromIndex) {
            list.removeAt(i)
            i--
        }
        toIndex = fromIndex
    }

    override operator fun contains(element: E): Boolean {
        for (i in fromIndex until toIndex) {
            if (list[i] == element) {
                return true
            }
        }
        return false
    }

    override fun containsAll(elements: Collection<E>): Boolean {
        for (each in elements) {
            if (!contains(each)) {
                return false
            }
        }
        return true
    }

    override operator fun get(index: Int): E {
        SubListChecks.checkIndex(index, this)
        return list[index + fromIndex]
    }

    override fun indexOf(element: E): Int {
        for (i in fromIndex until toIndex) {
            if (list[i] == element) {
                // The result is a position in the view, not in the backing list.
                return i - fromIndex
            }
        }
        return -1
    }

    override fun isEmpty(): Boolean = toIndex == fromIndex

    override operator fun iterator(): MutableIterator<E> {
        return SubListIterator(this, 0)
    }

    override fun lastIndexOf(element: E): Int {
        var i: Int = toIndex - 1
        while (i >= fromIndex) {
            if (list[i] == element) {
                return i - fromIndex
            }
            i--
        }
        return -1
    }

    override fun listIterator(): MutableListIterator<E> {
        return SubListIterator(this, 0)
    }

    /**
     * Only the first match is removed.
     */
    override fun remove(element: E): Boolean {
        for (i in fromIndex until toIndex) {
            val next: E = list[i]
            if (next == element) {
                list.removeAt(i)
                toIndex--
                return true
            }
        }
        return false
    }

    /**
     * Repeats remove until it fails, so every occurrence of each element goes. The change in
     * toIndex reports whether anything was removed.
     */
    override fun removeAll(elements: Collection<E>): Boolean {
        val size: Int = toIndex

        for (each in elements) {
            while (remove(each)) {}
        }

        return size != toIndex
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        val size: Int = toIndex
        // Walks backward, so each removal never shifts an index that is still to be visited.
        for (i in toIndex - 1 downTo fromIndex) {
            if (!elements.contains(list[i])) {
                list.removeAt(i)
                toIndex--
            }
        }
        return size != toIndex
    }

    override operator fun set(index: Int, element: E): E {
        SubListChecks.checkIndex(index, this)
        return list.set(index + fromIndex, element)
    }

    override val size: Int
        get() = toIndex - fromIndex

    /**
     * Bounds are checked against this view, and the nested view writes through this view, so this
     * view's toIndex stays in step too.
     */
    override fun subList(
        fromIndex: Int,
        toIndex: Int,
    ): MutableList<E> {
        SubListChecks.checkRange(fromIndex, toIndex, this)
        return SubListView(this, fromIndex, toIndex)
    }
}
