/*
 * Exposes a MutableSet of T stored in SharedPreferences as a string set, converting each element
 * with valueOf and toString. Elements are decoded into an in-memory cache on first access. Each
 * mutation that changes the cache rewrites the whole string set through a SharedPrefsDelegate.
 */
package ru.talvira.app.utils

import android.content.SharedPreferences

class SharedSetDelegate<T>(
    sharedPrefs: SharedPreferences,
    private val valueOf: (String) -> T,
    private val toString: (T) -> String
) : MutableSet<T> {
    private val storage: SharedPrefsDelegate<Set<String>> = SharedPrefsDelegate(
        sharedPrefs,
        default = setOf<String>(),
        reader = { name, default ->
            getStringSet(name, default) ?: setOf<String>()
        },
        writer = { name, value ->
            putStringSet(name, value)
        }
    )
    // The property name is used as the preferences key
    private var _stored: Set<String> by storage
    private val cache: MutableSet<T> = mutableSetOf()
    /**
     * Once true, all reads come from the cache and the preferences are only written, never
     * re-read.
     */
    private var initialized: Boolean = false

    private val elements: MutableSet<T>
        get() {
            if (!initialized) {
                cache.clear()
                // Strings that decode to equal elements collapse into a single cache entry here.
                _stored.forEach { item -> cache.add(valueOf(item)) }
                initialized = true
            }
            return cache
        }

    private fun persist() {
        // Distinct elements with the same toString also collapse. For example, two elements that
        // both encode to "x" are saved as one string.
        _stored = elements.map(toString).toSet()
    }

    override val size: Int get() = elements.size

    override fun isEmpty(): Boolean = elements.isEmpty()
    override fun contains(element: T): Boolean = elements.contains(element)
    override fun containsAll(elements: Collection<T>) = this.elements.containsAll(elements)
    override fun iterator(): MutableIterator<T> {
        return object : MutableIterator<T> {
            private val iter = elements.iterator()
            override fun hasNext(): Boolean = iter.hasNext()
            override fun next(): T = iter.next()
            /**
             * Removing through the iterator also persists, keeping the stored set in step with the
             * cache.
             */
            override fun remove() { iter.remove(); persist() }
        }
    }

    override fun add(element: T): Boolean {
        return elements.add(element).also { status -> if (status) { persist() } }
    }

    override fun addAll(elements: Collection<T>): Boolean {
        return this.elements.addAll(elements).also { status -> if (status) { persist() } }
    }

    override fun clear() {
        elements.clear()
        // The empty set is written directly, since the cache is already empty.
        _stored = setOf()
    }

    override fun remove(element: T): Boolean {
        return elements.remove(element).also { status -> if (status) { persist() } }
    }

    override fun removeAll(elements: Collection<T>): Boolean {
        return this.elements.removeAll(elements.toSet()).also { status -> if (status) { persist() } }
    }

    override fun retainAll(elements: Collection<T>): Boolean {
        return this.elements.retainAll(elements.toSet()).also { status -> if (status) { persist() } }
    }
}
