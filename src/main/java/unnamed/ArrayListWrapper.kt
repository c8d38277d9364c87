/*
 * Exposes a db7 as a Kotlin MutableList by forwarding each operation to members of that object or
 * by reading and writing its fields list.a and list.c directly. Every read from list.a is an
 * unchecked cast to E, which the file-wide suppression allows. Iterators and sublists are cb7 and
 * bb7 instances built over this wrapper rather than over the db7. eb7 is called with the index or
 * the bounds before indexed reads, writes, removals and sublists.
 */
package unnamed

@Suppress("UNCHECKED_CAST")
class ArrayListWrapper<E>(val list: db7<E>) : MutableList<E> {

    override val size: Int
        get() = list.c

    override fun get(index: Int): E {
        eb7.a(index, this)
        return list.a[index] as E
    }

    override fun isEmpty(): Boolean = list.c == 0

    override fun contains(element: E): Boolean = list.h(element)

    override fun iterator(): MutableIterator<E> = cb7(this, 0)

    override fun containsAll(elements: Collection<E>): Boolean {
        for (element in elements) if (!list.h(element)) return false
        return true
    }

    override fun indexOf(element: E): Int = list.i(element)

    /**
     * Scans list.a from list.c - 1 down to 0, so the highest matching index wins; with list.c at 0
     * the loop never runs and -1 is returned.
     */
    override fun lastIndexOf(element: E): Int {
        val content = list.a
        for (i in list.c - 1 downTo 0) {
            if (element == content[i]) {
                return i
            }
        }
        return -1
    }

    override fun add(element: E): Boolean {
        list.b(element)
        // The return value is always true, whatever list.b does.
        return true
    }

    override fun remove(element: E): Boolean = list.j(element)

    override fun add(index: Int, element: E) = list.a(index, element)

    override fun addAll(elements: Collection<E>): Boolean {
        // Passing list.c as the position makes this the same call as the indexed overload at the
        // current end.
        return list.e(list.c, elements)
    }

    override fun addAll(index: Int, elements: Collection<E>): Boolean {
        return list.e(index, elements)
    }

    override fun clear() = list.g()

    override fun removeAt(index: Int): E {
        eb7.a(index, this)
        return list.k(index)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        val size = list.c
        // Walks from the last index down to 0 and calls list.k(i) for each element missing from
        // elements; the result is true only if list.c differs from its starting value.
        for (i in size - 1 downTo 0) {
            if (!elements.contains(list.a[i] as E)) {
                list.k(i)
            }
        }
        return size != list.c
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        // An empty collection returns false without touching the list; otherwise list.j is called
        // with each element until it returns false.
        if (elements.isNotEmpty()) {
            val size = list.c
            for (element in elements) while (list.j(element)) {}
            if (size != list.c) {
                return true
            }
        }
        return false
    }

    override fun set(index: Int, element: E): E {
        eb7.a(index, this)
        val content = list.a
        // Writes straight into list.a and returns the value that was there, for example set(1, x)
        // on [a, b] returns b.
        val old = content[index]
        content[index] = element
        return old as E
    }

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<E> {
        eb7.b(fromIndex, toIndex, this)
        return bb7(this, fromIndex, toIndex)
    }

    override fun listIterator(): MutableListIterator<E> = cb7(this, 0)

    override fun listIterator(index: Int): MutableListIterator<E> = cb7(this, index)
}
