/*
 * Holds a density scope and packed constraints as a value type; equality and hashing use both
 * fields, and toString renders the constraints through Constraints.
 */
package unnamed

class BoxConstraintsScope(
    density: LayoutScope,
    val constraints: Long
) {
    /**
     * The LayoutScope passed in is exposed only through its DensityScope type.
     */
    val density: DensityScope = density

    override fun equals(other: Any?) =
        this === other || (other is BoxConstraintsScope && density == other.density && constraints == other.constraints)

    override fun hashCode() = density.hashCode() * 31 + constraints.hashCode()

    override fun toString() = "BoxWithConstraintsScopeImpl(density=$density, constraints=${Constraints.toString(constraints)})"
}
