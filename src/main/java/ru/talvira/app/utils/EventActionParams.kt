/*
 * Common contract for Storable parameters that merge with call-time pairs.
 */
package ru.talvira.app.utils

import ru.talvira.app.model.storable.Storable

sealed interface EventActionParams : Storable {
    fun collectParams(vararg params: Pair<String, Any?>) : Map<String, Any?>
}
