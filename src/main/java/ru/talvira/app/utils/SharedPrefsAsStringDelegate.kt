/*
 * Stores one property as a string in SharedPreferences under the property's name, converting it
 * with the supplied toString and fromString functions. Once a value has been set, reads return the
 * cached copy. Before that, reads fall back to defaultValue when the key is missing or when
 * parsing throws or yields null. Writes take the write lock and skip the disk when the value is
 * unchanged.
 */
package ru.talvira.app.utils

import android.content.SharedPreferences
import androidx.core.content.edit
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SharedPrefsAsStringDelegate<T>(
    private val sharedPrefs: SharedPreferences,
    private val defaultValue: T,
    private val toString: (T) -> String?,
    private val fromString: (String?) -> T?
) : ReadWriteProperty<Any, T> {

    private val lock = ReentrantReadWriteLock()
    private var loaded = false
    private var cachedValue: Any? = null

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        lock.read {
            @Suppress("UNCHECKED_CAST")
            if (loaded) return cachedValue as T
        }
        // Until a value has been set, every read goes to the preferences and is not cached
        return try { fromString(sharedPrefs.getString(property.name, null)) } catch (e: Exception) { null } ?: defaultValue
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        lock.read {
            // This fast path runs under the shared read lock. The check is repeated under the
            // write lock because another thread may set the same value between the two locks.
            if (loaded && cachedValue == value) return
        }
        lock.write {
            if (loaded && cachedValue == value) return
            sharedPrefs.edit {
                val serialized = toString.invoke(value)
                // A null serialization removes the key, so later uncached reads fall back to
                // defaultValue.
                if (serialized == null) {
                    remove(property.name)
                } else {
                    putString(property.name, serialized)
                }
            }
            loaded = true
            cachedValue = value
        }
    }
}
