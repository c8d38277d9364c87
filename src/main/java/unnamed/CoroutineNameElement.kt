/*
 * A coroutine context element that carries a name; equals and hashCode use only the name, so two
 * elements with equal names compare as equal.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement

class CoroutineNameElement(@JvmField val name: String) : AbstractCoroutineContextElement(KEY) {

    override fun equals(other: Any?): Boolean = if (other is CoroutineNameElement) name == other.name else false

    override fun hashCode(): Int = name.hashCode()

    override fun toString(): String = "CoroutineName($name)"

    companion object {
        @JvmField
        val KEY = ContextKey(19)
    }
}
