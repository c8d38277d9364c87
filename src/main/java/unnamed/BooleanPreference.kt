package unnamed

import androidx.lifecycle.SavedStateHandle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in the screen's saved state under its own name; reads [default] while nothing is stored.
 * Values go into the SavedStateHandle as they are; ObjectStringSerializer stores them as JSON.
 */
open class BooleanPreference<T>(val holder: StateStore, val scope: SavedStateHandle, val default: T) :
    ReadWriteProperty<Any?, T> {

    open fun read(handle: SavedStateHandle, key: String): T? = handle.get<T>(key)

    open fun write(handle: SavedStateHandle, key: String, value: T?) {
        handle[key] = value
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = read(scope, property.name) ?: default

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = write(scope, property.name, value)
}
