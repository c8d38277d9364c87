/*
 * Presents a MapBuilder as a mutable set of its entries. Lookups and removals find the key's slot
 * with findKey and compare the value stored at that index in valuesArray. Size, emptiness,
 * clearing and iteration go straight to the backing map. Adding is unsupported, and removeEntry,
 * removeAll and retainAll call checkIsMutable first.
 */
package unnamed

import kotlin.collections.MutableMap.MutableEntry

internal class MapBuilderEntries<K : Any, V : Any>(
    private val backing: MapBuilder<K, V>
) : AbstractEntrySet<MutableEntry<K, V>>(0) {

    override fun containsEntry(element: MutableEntry<K, V>): Boolean {
        val index: Int = backing.findKey(element.key)
        if (index < 0)
            return false
        // A present key whose stored value differs from the entry's value does not count as
        // contained.
        return backing.valuesArray!![index] == element.value
    }

    override fun add(element: MutableEntry<K, V>): Boolean =
        throw UnsupportedOperationException()

    override fun addAll(elements: Collection<MutableEntry<K, V>>): Boolean =
        throw UnsupportedOperationException()

    /**
     * Removes only when key and value both match; a matching key with another value leaves the map
     * unchanged and returns false.
     */
    override fun removeEntry(element: MutableEntry<K, V>): Boolean {
        backing.checkIsMutable()
        val index: Int = backing.findKey(element.key)
        if (index < 0)
            return false
        if (backing.valuesArray!![index] != element.value)
            return false
        backing.removeKeyAt(index)
        return true
    }

    override fun clear() {
        backing.clear()
    }

    override fun containsAll(elements: Collection<MutableEntry<K, V>>): Boolean =
        backing.containsAllEntries(elements)

    override val size: Int
        get() = backing.size

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun iterator(): MutableIterator<MutableEntry<K, V>> = MapBuilderIterator(backing, 0)

    /**
     * The check runs before the inherited bulk removal, so it applies even when elements is empty.
     */
    override fun removeAll(elements: Collection<MutableEntry<K, V>>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<MutableEntry<K, V>>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }
}
