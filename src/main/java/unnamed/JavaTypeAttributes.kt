/*
 * Bundles how a type is used with its flexibility, raw and annotation-parameter flags, visited
 * type parameters and default type; equality and hashing are overridden to leave out the visited
 * type parameters.
 */
package unnamed

data class JavaTypeAttributes(
    val howThisTypeIsUsed: TypeUsage,
    val flexibility: Flexibility = Flexibility.INFLEXIBLE,
    val isRaw: Boolean = false,
    val isForAnnotationParameter: Boolean = false,
    val visitedTypeParameters: Set<TypeParameterDescriptor>? = null,
    val defaultType: SimpleType? = null
) {
    /**
     * Two instances that differ only in visitedTypeParameters compare equal, in line with
     * hashCode, which also ignores that field.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is JavaTypeAttributes) {
            return false
        }

        return other.defaultType == defaultType &&
                other.howThisTypeIsUsed == howThisTypeIsUsed &&
                other.flexibility == flexibility &&
                other.isRaw == isRaw &&
                other.isForAnnotationParameter == isForAnnotationParameter
    }

    override fun hashCode(): Int {
        // Each step adds 31 times the running result to itself.
        var result = defaultType.hashCode()
        result += 31 * result + howThisTypeIsUsed.hashCode()
        result += 31 * result + flexibility.hashCode()
        result += 31 * result + if (isRaw) 1 else 0
        result += 31 * result + if (isForAnnotationParameter) 1 else 0
        return result
    }
}
