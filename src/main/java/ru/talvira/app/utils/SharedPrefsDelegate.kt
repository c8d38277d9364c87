/*
 * Backs a property with a SharedPreferences entry named after the property, using caller-supplied
 * reader and writer lambdas for the value type. The first read loads the value through reader and
 * caches it under the write lock. Later reads return the cache, and setValue writes through while
 * updating the cache and stateFlow together.
 */
package ru.talvira.app.utils

import android.content.SharedPreferences
import androidx.core.content.edit
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableStateFlow

open class SharedPrefsDelegate<T : Any>(
    private val sharedPrefs: SharedPreferences,
    private val default: T,
    private val reader: SharedPreferences.(name: String, default: T) -> Any?,
    private val writer: SharedPreferences.Editor.(name: String, value: T) -> Unit
) : ReadWriteProperty<Any, T> {

    private val lock = ReentrantReadWriteLock()
    private var cachedValue: Any? = null
    private val stateFlow: MutableStateFlow<Any?> = MutableStateFlow(default)

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        lock.read {
            @Suppress("UNCHECKED_CAST")
            if (cachedValue != null) return cachedValue as T
        }

        val data = sharedPrefs.reader(property.name, default)
        return lock.write {
            @Suppress("UNCHECKED_CAST")
            if (cachedValue == null) {
                cachedValue = data
                stateFlow.value = data
                data
            } else {
                cachedValue as T
            }
        } as T
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        lock.write {
            if (cachedValue == value) return

            sharedPrefs.edit { this.writer(property.name, value) }
            cachedValue = value
            stateFlow.value = value
        }
    }
}
