package ru.talvira.app.utils

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Delegate, with fallback delegate. If first delegate return a null value, try to ask next
 */

open class NullSafeDelegate <T : Any>(
    private val delegates: Array<() -> T?>,
    private val defaultValueDelegate: () -> T,
) : ReadOnlyProperty<Any, T> {
    constructor(
        delegates: Array<() -> T?>,
        defaultValue: T
    ) : this(delegates.copyOf(), { defaultValue })

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        // Delegates are asked in array order and the first non-null result wins. The default is
        // computed only when all of them return null.
        delegates.forEach { delegate -> delegate()?.let { value -> return value } }
        return defaultValueDelegate()
    }
}
