package unnamed

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KProperty

/** A non-null view of a stored nullable property: reads [default] while nothing is stored, writes through. */
class StateProperty<T : Any>(private val source: KMutableProperty0<T?>, private val default: T) :
    ReadWriteProperty<Any?, T> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = source.get() ?: default

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = source.set(value)
}
