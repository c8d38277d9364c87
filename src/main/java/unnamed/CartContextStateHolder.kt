package unnamed

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** The first non-null of [overrides], else [fallback]; [id] only tells the holders apart. */
class CartContextStateHolder<T : Any>(
    val id: Int,
    private val overrides: Array<() -> T?>,
    private val fallback: () -> T,
) : ReadOnlyProperty<Any?, T> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        overrides.firstNotNullOfOrNull { it() } ?: fallback()
}
