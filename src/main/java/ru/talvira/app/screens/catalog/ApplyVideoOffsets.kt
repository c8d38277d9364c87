/*
 * Writes its stored map of Int keys to Long values into whatever mutable map property it is
 * invoked with.
 */
package ru.talvira.app.screens.catalog

import java.util.HashMap

import kotlin.reflect.KMutableProperty0

private class ApplyVideoOffsets(
    val value: HashMap<Int, Long>
) : Function1<KMutableProperty0<HashMap<Int, Long>>, Unit> {
    override fun invoke(property: KMutableProperty0<HashMap<Int, Long>>) =
        property.set(value)
}
