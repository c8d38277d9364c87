/*
 * Property delegate that keeps a value in a Bundle under the property's own name, using
 * caller-supplied read and write lambdas.
 */
package ru.cyrafen.talvira.utils

import android.os.Bundle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

open class BundleDelegate<T>(
    private val bundle: () -> Bundle,
    private val reader: Bundle.(property: String) -> T,
    private val writer: Bundle.(property: String, value: T) -> Unit
) : ReadWriteProperty<Any, T> {

    override operator fun getValue(thisRef: Any, property: KProperty<*>): T {
        // Bundle is fetched on every access, so the current Bundle is always used.
        return bundle().reader(property.name)
    }

    override operator fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        bundle().writer(property.name, value)
    }
}
