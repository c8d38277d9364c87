/*
 * Wraps a reflected Java wildcard type and turns its single bound into the matching wrapper. The
 * lower bound is resolved first, then the upper bound, and each bound is sorted into primitive,
 * array, wildcard or classifier.
 */
package unnamed

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

class WildcardTypeWrapper constructor(val wildcardType: WildcardType) : JavaTypeWrapper() {

    override val javaType: Type get() = wildcardType
    /**
     * Always empty: no annotations are read from the wildcard.
     */
    override val annotations: Collection<Annotation> get() = emptyList()

    fun resolveBounds(): JavaTypeWrapper? {
        val upperBounds = wildcardType.upperBounds
        val lowerBounds = wildcardType.lowerBounds

        // Returns null for several bounds only if the thrower call returns instead of throwing.
        if (upperBounds.size > 1 || lowerBounds.size > 1) {
            ErrorThrower.throwUnsupportedWith(wildcardType, "Wildcard types with many bounds are not yet supported: ")
            return null
        }

        // The lower bound comes first, because for ? super Integer the upper bound reported is
        // Object. In that case this returns ClassifierTypeWrapper(Integer).
        if (lowerBounds.size == 1) {
            val lowerBound = lowerBounds.single()
            return when {
                lowerBound is Class<*> && lowerBound.isPrimitive -> PrimitiveTypeWrapper(lowerBound)
                lowerBound is GenericArrayType || (lowerBound is Class<*> && lowerBound.isArray) -> ArrayTypeWrapper(lowerBound)
                lowerBound is WildcardType -> WildcardTypeWrapper(lowerBound)
                else -> ClassifierTypeWrapper(lowerBound)
            }
        }

        if (upperBounds.size == 1) {
            val upperBound = upperBounds.single()
            // skip java.lang.Object as an upper bound
            if (upperBound != Object::class.java) {
                return when {
                    upperBound is Class<*> && upperBound.isPrimitive -> PrimitiveTypeWrapper(upperBound)
                    upperBound is GenericArrayType || (upperBound is Class<*> && upperBound.isArray) -> ArrayTypeWrapper(upperBound)
                    upperBound is WildcardType -> WildcardTypeWrapper(upperBound)
                    else -> ClassifierTypeWrapper(upperBound)
                }
            }
        }

        return null
    }
}
