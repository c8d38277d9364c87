/*
 * A type parameter with a name, a variance and an owning container, built either directly or from
 * a descriptor whose variance and upper bounds are copied in.
 */
package unnamed

import kotlin.reflect.KVariance

class TypeParameterImpl(
    val descriptor: TypeParameter?,
    container: ContainerType,
    val name: String,
    val variance: KVariance,
) : ContainedElementImpl(container), TypeParameterInfo, ClassifierMarker {
    /**
     * Volatile so that a value assigned on one thread is seen by others; it stays unset until
     * assigned.
     */
    @Volatile
    override lateinit var upperBounds: List<TypeImpl>

    constructor(container: ContainerType, name: String, variance: KVariance) : this(null, container, name, variance)

    constructor(container: ContainerType, descriptor: TypeParameter) : this(
        descriptor,
        container,
        descriptor.name.asString(),
        when (descriptor.variance().ordinal) {
            // Descriptor variance ordinals 0, 1 and 2 map to INVARIANT, IN and OUT; any other
            // ordinal throws.
            0 -> KVariance.INVARIANT
            1 -> KVariance.IN
            2 -> KVariance.OUT
            else -> throw NoWhenBranchMatchedException()
        }.also { descriptor.isReified() },
    ) {
        // Only this constructor assigns upperBounds, so after the other constructors, reading it
        // throws until a value is set.
        upperBounds = descriptor.upperBounds.map { bound -> TypeImpl(bound, null) }
    }
}
