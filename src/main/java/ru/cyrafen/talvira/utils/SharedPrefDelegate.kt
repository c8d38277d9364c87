/*
 * Implements a property delegate that stores each property in SharedPreferences, using the
 * property's name as its key. The reader and writer lambdas choose the typed getter and putter.
 * The preferences lambda runs on every access.
 */
package ru.cyrafen.talvira.utils

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

open class SharedPrefDelegate<T>(
    private val sharedPrefs: () -> SharedPreferences,
    private val default: T,
    private val reader: SharedPreferences.(key: String, default: T) -> T,
    private val writer: SharedPreferences.Editor.(key: String, value: T) -> SharedPreferences.Editor
) : ReadWriteProperty<Any, T> {

    override fun getValue(
        thisRef: Any,
        property: KProperty<*>
    ): T = sharedPrefs().reader(property.name, default)

    override fun setValue(
        thisRef: Any,
        property: KProperty<*>,
        value: T
    ) = sharedPrefs().edit().writer(property.name, value).apply()
}
