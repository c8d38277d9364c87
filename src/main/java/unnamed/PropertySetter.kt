/*
 * Describes the setter of a wrapped property. Its name, parameters and declaring type are read
 * from property, its return type is Unit, and equality and hash code depend only on property.
 * Context parameters and the caller are built lazily on first access.
 */
package unnamed

abstract class PropertySetter : PropertyAccessor(), CompositeType {
    @JvmField
    val contextParameters: LazyValue

    @JvmField
    val lazyCaller: LazyValue

    init {
        val mode = LazyMode.PUBLICATION
        contextParameters = Lazies.createLazy(mode, PropertySetterInitializer(this, 0))
        lazyCaller = Lazies.createLazy(mode, PropertySetterInitializer(this, 1))
    }

    /**
     * Both parameter lists append contextParameters' value to the property's own, so reading
     * either one forces that lazy.
     */
    final override val allParameters: List<Any?>
        get() = property.allParameters + contextParameters.value

    final override fun equals(other: Any?): Boolean =
        other is PropertySetter && property == other.property

    final override val name: String
        get() = "<set-${property.details.name}>"

    final override val parameters: List<Any?>
        get() = property.parameters + contextParameters.value

    final override val returnType: ReflectType
        get() = StandardTypes.unitType

    final override fun hashCode(): Int = property.hashCode()

    final override val caller: Caller
        get() = lazyCaller.value as Caller

    final override fun toString(): String = "setter of $property"

    final override val declaringType: DeclaringContainer
        get() = property.details.declaringType
}
