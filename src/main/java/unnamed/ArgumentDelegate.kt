package unnamed

import android.os.Bundle
import com.google.gson.reflect.TypeToken
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import ru.talvira.app.utils.getObjectFromBundle
import ru.talvira.app.utils.getObjectFromBundleByClass
import ru.talvira.app.utils.putObjectToBundle

/**
 * A screen argument kept in the screen's [ArgumentsStore] (or a view model's arguments bundle) under
 * the property's name.
 * [kind] tells how a plain value is kept: 3 an Int (0 when absent), 5 a Long (0 when absent), 6 a String that may be null,
 * 7 a String ("" when absent). Any other value goes through [type] as JSON (putObjectToBundle);
 * a set bit 1 of [mask] lets the value be absent (null).
 */
class ArgumentDelegate<T> private constructor(
    private val store: () -> Bundle,
    private val kind: Int,
    private val type: TypeToken<*>?,
    private val mask: Int,
) : ReadWriteProperty<Any, T> {

    constructor(store: ArgumentsStore, kind: Int) : this({ store.bundle }, kind, null, 0)

    constructor(store: ArgumentsStore, type: TypeToken<*>, mask: Int = 0) : this({ store.bundle }, 0, type, mask)

    /** The same over a view model's arguments bundle. */
    constructor(bundle: Bundle, kind: Int) : this({ bundle }, kind, null, 0)

    constructor(bundle: Bundle, type: TypeToken<*>, mask: Int = 0) : this({ bundle }, 0, type, mask)

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        val bundle = store()
        val name = property.name
        return when {
            type != null -> {
                // A value put as a subclass of an abstract type (a sealed ScreenParams) is read as that class.
                val value = bundle.getString("$name:class")?.let { bundle.getObjectFromBundleByClass(name, Class.forName(it) as Class<Any>) }
                    ?: bundle.getObjectFromBundle(name, type as TypeToken<Any>)
                if (value == null && mask and 1 == 0) {
                    throw IllegalArgumentException("No argument '$name' in ${thisRef::class.java.name}")
                }
                value
            }
            kind == 3 -> bundle.getInt(name)
            kind == 5 -> bundle.getLong(name)
            kind == 6 -> bundle.getString(name)
            else -> bundle.getString(name) ?: ""
        } as T
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        val bundle = store()
        val name = property.name
        when {
            type != null -> {
                bundle.putObjectToBundle(name, value)
                bundle.putString("$name:class", value?.javaClass?.takeIf { type.type is Class<*> && it != type.rawType }?.name)
            }
            kind == 3 -> bundle.putInt(name, value as Int)
            kind == 5 -> bundle.putLong(name, value as Long)
            else -> bundle.putString(name, value as String?)
        }
    }
}
