/*
 * Describes a property's getter: its name, annotations, parameters, return type and source all
 * come from property, and equality and hashing use that property alone.
 */
package unnamed
import kotlin.LazyThreadSafetyMode

abstract class PropertyGetterImpl : CallableBase(), Refreshable {

    /**
     * PUBLICATION mode lets several threads run the initializer at once but keeps only the first
     * stored result.
     */
    val callerLazy = lazy(LazyThreadSafetyMode.PUBLICATION, ReflectionInitializer(this, 7))

    /**
     * A property named count gives "<get-count>".
     */
    final override val name
        get() = "<get-${property.info.name}>"

    final override val annotations
        get() = property.annotations

    final override val parameters
        get() = property.parameters

    final override val returnType: ProductListSource
        get() = property.returnType

    final override val source
        get() = property.info.source

    final override fun equals(other: Any?) =
        other is PropertyGetterImpl && property == other.property

    final override fun hashCode() = property.hashCode()

    final override fun toString() = "getter of $property"

    /**
     * A caller that is not a JavaMethod fails here with ClassCastException.
     */
    final override val caller: JavaMethod
        get() = callerLazy.value as JavaMethod
}
