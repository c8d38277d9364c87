package ru.talvira.app.utils

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KProperty

/**
 * Proxy, which set and get it's value. If stored value is null, return default value
 */

class NullSafeProxy<T : Any>(
    private val delegate: KMutableProperty0<T?>,
    defaultValue: T
) : NullSafeDelegate<T>(arrayOf<() -> T?>(delegate), defaultValue), ReadWriteProperty<Any, T> {
    /**
     * Writes go straight to the wrapped property. Reads return its value, or the default while it
     * is null.
     */
    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        delegate.set(value)
    }
}
