/*
 * Exposes a JSON-persisted MutableMap as a read-only delegated property by wrapping a
 * SharedPrefsObjectDelegate of Map<K, V>. Each getValue returns a fresh wrapper, but every wrapper
 * reads and writes through the one delegate and so shares its cache. Each mutation copies the
 * current map, changes the copy and assigns it back, which rewrites the whole map as JSON.
 */
package ru.talvira.app.utils

import android.content.SharedPreferences
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class StorableMap<K, V>(
    sharedPrefs: SharedPreferences,
    typeToken: TypeToken<*>
): ReadOnlyProperty<Any, MutableMap<K, V>> {

    /**
     * The token must describe the full Map<K, V> type so gson can rebuild both keys and values.
     */
    private val type: Type = typeToken.type
    private var delegate = SharedPrefsObjectDelegate<Map<K, V>>(
        sharedPrefs,
        type = type,
        defaultValue = mapOf(),
        onSet = null,
        initializer = null
    )

    override fun getValue(thisRef: Any, property: KProperty<*>): MutableMap<K, V> = object : MutableMap<K, V> {
        // The delegate uses the property name as the key, so each StorableMap stores under the
        // name of the property it backs.
        private var cache: Map<K, V>
            get() = delegate.getValue(thisRef, property)
            set(value) = delegate.setValue(thisRef, property, value)

        // For example, over a stored {a=1}, put(a, 2) saves {a=2} and returns 1. Assigning the
        // copy back to cache is what persists it.
        override fun put(key: K, value: V): V? {
            val temp = cache?.toMutableMap() ?: hashMapOf()
            val old = temp.put(key, value)
            cache = temp
            return old
        }

        override fun putAll(from: Map<out K, V>) {
            val temp = cache?.toMutableMap() ?: hashMapOf()
            temp.putAll(from)
            cache = temp
        }

        override fun remove(key: K): V? {
            val temp = cache?.toMutableMap() ?: hashMapOf()
            val old = temp.remove(key)
            cache = temp
            return old
        }

        override val size: Int get() = cache?.size ?: 0
        override fun containsKey(key: K): Boolean = cache?.containsKey(key) ?: false
        override fun containsValue(value: V): Boolean = cache?.containsValue(value) ?: false
        override fun get(key: K): V? = cache?.get(key)
        override fun isEmpty(): Boolean = !(cache?.isNotEmpty() ?: false)
        override fun clear() { cache = mapOf() }
        // Views are refused because changes made through them would skip the copy-and-assign step
        // that saves the map.
        override val entries: MutableSet<MutableMap.MutableEntry<K, V>> get() = throw UnsupportedOperationException("Not allowed to modify via subsets")
        override val keys: MutableSet<K> get() = throw UnsupportedOperationException("Not allowed to modify via subsets")
        override val values: MutableCollection<V> get() = throw UnsupportedOperationException("Not allowed to modify via subsets")
    }
}
