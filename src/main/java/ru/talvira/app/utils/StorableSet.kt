/*
 * Exposes a property as a MutableSet<T> that is stored in SharedPreferences as a string set under
 * the property's name. Reads use an in-memory HashSet that is deserialized on first use. After a
 * change, each mutating call serializes the whole set and writes it back. The companion sets up
 * the delegate for Long elements.
 */
package ru.talvira.app.utils

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class StorableSet<T>(
    private val prefs: SharedPreferences,
    private val serializer: (T) -> String,
    private val deserializer: (String) -> T,
) : ReadOnlyProperty<Any, MutableSet<T>> {

    // The returned set is loaded lazily from the preferences and written back after every change.
    override fun getValue(thisRef: Any, property: KProperty<*>) =
        object : MutableSet<T> {
            // Each call to getValue builds a new set with its own copy, so a set obtained earlier
            // does not see changes saved through a later one.
            val backing by lazy { loadSet(property) }

            fun current() = backing

            fun save() {
                prefs.edit {
                    // Elements whose serialized strings are equal collapse into one stored entry.
                    putStringSet(property.name, current().map { serializer(it) }.toSet())
                }
            }

            override val size: Int
                get() = current().size

            // Saves even when the set was already empty.
            override fun clear() = current().clear().also { save() }

            override fun addAll(elements: Collection<T>): Boolean =
                current().addAll(elements).also { if (it) save() }

            override fun remove(element: T): Boolean = current().remove(element).also { if (it) save() }

            override fun removeAll(elements: Collection<T>): Boolean =
                current().removeAll(elements.toSet()).also { if (it) save() }

            override fun retainAll(elements: Collection<T>): Boolean =
                current().retainAll(elements.toSet()).also { if (it) save() }

            override fun add(element: T): Boolean = current().add(element).also { if (it) save() }

            override fun isEmpty(): Boolean = current().isEmpty()

            override fun iterator(): MutableIterator<T> {
                val inner = current().iterator()
                return object : MutableIterator<T> {
                    override fun hasNext(): Boolean = inner.hasNext()
                    override fun next(): T = inner.next()
                    // Writes after every removal, so removing n elements while iterating writes n
                    // times.
                    override fun remove() = inner.remove().also { save() }
                }
            }

            override fun containsAll(elements: Collection<T>): Boolean = current().containsAll(elements)

            override fun contains(element: T): Boolean = current().contains(element)
        }

    /**
     * A missing key yields an empty HashSet.
     */
    private fun loadSet(property: KProperty<*>) =
        prefs.getStringSet(property.name, emptySet())
            ?.map { deserializer(it) }
            ?.toHashSet()
            ?: HashSet()

    companion object {
        // String::toLong throws NumberFormatException if a stored string is not a valid Long.
        fun storableLongSet(sharedPrefs: SharedPreferences) =
            StorableSet(sharedPrefs, Long::toString, String::toLong)
    }
}
