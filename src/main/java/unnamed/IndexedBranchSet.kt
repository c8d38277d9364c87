/*
 * Maps type parameters to type arguments by position. findMatch answers only for a type whose
 * classifier is the type parameter stored at its own index in branches.
 */
package unnamed

/**
 * Substitutes each type parameter in [branches] with the argument at the same index in [values].
 */
class IndexedBranchSet(
    val branches: Array<TypeParameter>,
    val values: Array<TypeArgument>,
    val exhaustive: Boolean
) : TypeProjection() {
    override fun isExhaustive(): Boolean = exhaustive

    override fun findMatch(type: KotlinType): TypeArgument? {
        val classifier = type.typeConstructor().declarationDescriptor()
        val typeParameterDescriptor = classifier as? TypeParameter
        if (typeParameterDescriptor != null) {
            val index = typeParameterDescriptor.getIndex()
            val indexedArray = branches
            // Both checks are needed: the index must be in range, and the entry must share the
            // type constructor, so another parameter with the same index yields null.
            if (index < indexedArray.size && indexedArray[index].typeConstructor() == typeParameterDescriptor.typeConstructor()) {
                return values[index]
            }
        }
        return null
    }

    override fun isEmpty(): Boolean = values.size == 0
}
