/*
 * Property delegate like BundleDelegate, storing a value in a Bundle under the property name, but
 * its reader also receives a fixed default value.
 */
package ru.cyrafen.talvira.utils

import android.os.Bundle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

open class BundleWithDefaultDelegate<T>(
    private val bundle: () -> Bundle,
    private val defaultValue: T,
    private val reader: Bundle.(property: String, defaultValue: T) -> T,
    private val writer: Bundle.(property: String, value: T) -> Unit
) : ReadWriteProperty<Any, T> {

    override operator fun getValue(thisRef: Any, property: KProperty<*>): T {
        // Whether defaultValue is returned depends on the reader; Bundle.getInt, for example,
        // returns it when the key is absent.
        return bundle().reader(property.name, defaultValue)
    }

    override operator fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        bundle().writer(property.name, value)
    }
}
