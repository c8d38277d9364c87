/*
 * Wraps a KClass so that equality and hashing follow the class, and it prints as the JVM name.
 */
package unnamed

import kotlin.reflect.KClass

internal class ClassRef(val type: KClass<*>) {

    override fun equals(other: Any?) =
        (other as? ClassRef)?.type == type

    override fun hashCode() =
        type.hashCode()

    override fun toString() =
        type.java.name
}
