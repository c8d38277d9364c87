/*
 * Persists one object property as JSON in SharedPreferences, keyed by the property name and
 * decoded by gson with the given reflective type. The first read parses the stored JSON. If
 * nothing usable is stored, it runs the initializer and saves its result, then caches the value.
 * Later reads and setValue work from that cache. A MutableStateFlow mirrors the current value for
 * getStateFlow, and onSet runs after each setValue.
 */
package ru.talvira.app.utils

import android.content.SharedPreferences
import androidx.core.content.edit
import java.lang.reflect.Type
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import ru.talvira.api.util.gson

class SharedPrefsObjectDelegate<T>(
    private val sharedPrefs: SharedPreferences,
    private val type: Type,
    private val defaultValue: T,
    private val onSet: ((T) -> Unit)?,
    private val initializer: (() -> T?)?
) : ReadWriteProperty<Any, T> {

    private val lock = ReentrantReadWriteLock()
    private val stateFlow: MutableStateFlow<Any?> = MutableStateFlow(defaultValue)

    private var loaded = false
    private var cachedValue: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        lock.read {
            @Suppress("UNCHECKED_CAST")
            if (loaded) {
                // The flow starts at defaultValue, so this fills it only when defaultValue is
                // null.
                if (stateFlow.value == null) stateFlow.value = cachedValue
                return cachedValue as T
            }
        }

        // Malformed JSON yields defaultValue. An absent key with no initializer, or a null from
        // it, yields defaultValue too.
        val value = runCatching {
            sharedPrefs.getString(property.name, null)?.let { gson.fromJson<T>(it, type) }
        }.getOrElse { defaultValue }.let {
            it ?: initializer?.invoke()?.let { result ->
                putObject(property.name, result)
                result
            } ?: defaultValue
        }

        // Loading ran outside the lock. If another thread finished first, its cached value is
        // returned and this one is discarded.
        lock.write {
            @Suppress("UNCHECKED_CAST")
            if (loaded) {
                if (stateFlow.value == null) stateFlow.value = cachedValue
                return cachedValue as T
            }
            if (stateFlow.value == null) stateFlow.value = value
            loaded = true
            cachedValue = value
        }
        return value as T
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        lock.write {
            if (!loaded || cachedValue != value) {
                putObject(property.name, value)
                stateFlow.value = value
                loaded = true
                cachedValue = value
            }
        }

        // Runs outside the lock, and also when the value was unchanged.
        onSet?.invoke(value)
    }

    private fun putObject(key: String, value: Any?) {
        sharedPrefs.edit {
            // In SharedPreferences, putting a null string removes the key.
            putString(key, if (value != null) gson.toJson(value) else null)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun getStateFlow(): Flow<T> = stateFlow as Flow<T>
}
