/*
 * Replaces classifiers found in a fixed map with their mapped projections, recursing through
 * flexible bounds and type arguments. substituteInvariant and substituteProjection both go through
 * substituteRecursive. If allowFlexible is set, they then make the result's b part flexible, with
 * itself as both bounds. substituteRecursive checks flexible types first, then a direct map hit,
 * and finally rebuilds types that have arguments. withAllowFlexible reuses this instance or one of
 * the shared empty ones when it can.
 */
package unnamed

import kotlin.reflect.KTypeProjection

class TypeSubstitutor private constructor(
    private val substitution: Map<TypeClassifier, KTypeProjection>,
    private val allowFlexible: Boolean,
) {
    fun substituteInvariant(type: ProductListSource): KTypeProjection {
        return substituteProjection(type, KVariance.INVARIANT)
    }

    fun substituteProjection(type: ProductListSource, variance: KVariance): KTypeProjection {
        val projection = substituteRecursive(type, variance)
        return when (allowFlexible) {
            true -> KTypeProjection(projection.b?.let { TypeUtils.makeFlexible(it, it) }, projection.a)
            false -> projection
        }
    }

    fun substituteRecursive(
        type: ProductListSource,
        variance: KVariance,
    ): KTypeProjection {
        // With an empty map nothing can change, so the type comes back with the requested
        // variance.
        if (substitution.isEmpty()) return KTypeProjection(type, variance)
        val lowerBound = (type as? AbstractType)?.lowerBound()
        val upperBound = (type as? AbstractType)?.upperBound()
        if (lowerBound != null && upperBound != null) {
            // Flexible types are substituted bound by bound
            var lower = substituteRecursive(lowerBound, variance)
            // A substituted bound that is itself flexible is narrowed to its own lower bound here,
            // and to its upper bound below, so the rebuilt bounds are never nested flexible types.
            val lowerOfLower = (lower.b as? AbstractType)?.lowerBound()
            if (lowerOfLower != null) {
                lower = KTypeProjection(lowerOfLower, lower.a)
            }
            var upper = substituteRecursive(upperBound, variance)
            val upperOfUpper = (upper.b as? AbstractType)?.upperBound()
            if (upperOfUpper != null) {
                upper = KTypeProjection(upperOfUpper, upper.a)
            }
            val upperType = upper.b
            val lowerType = lower.b
            // If either bound has a null b part, the whole result is KTypeProjection.d; otherwise
            // the variance comes from the lower side.
            if (upperType != null && lowerType != null) {
                return KTypeProjection(
                    FlexibleTypes.create(lowerType, upperType, (type as AbstractType).flexibility()),
                    lower.a
                )
            }
            return KTypeProjection.d
        }
        val classifier = type.classifier() ?: return KTypeProjection(type, variance)
        val projection = substitution[classifier]
        if (projection != null) {
            val substituted = projection.b
            val projectionVariance = projection.a
            // An entry with a null part is returned as is, dropping the requested variance.
            if (substituted == null || projectionVariance == null) return projection
            var resultVariance = variance
            // An invariant entry keeps the requested variance and any other entry overrides it;
            // for example, IN requested against an OUT entry raises CONFLICTING_PROJECTION.
            if (projectionVariance != KVariance.INVARIANT) {
                if (variance != KVariance.INVARIANT && projectionVariance != variance) {
                    error("CONFLICTING_PROJECTION")
                }
                resultVariance = projectionVariance
            }
            val flexible = if (type is AbstractType && type.lowerBound() != null) type as FlexibleType else null
            // Exceptions.fail is called when the type is not an Input or has a lower bound.
            if (type !is Input || flexible != null) {
                Exceptions.fail(type, "' must be non flexible", "'")
            }
            // A flexible substitute whose bounds differ in nullability is kept as is unless the type is nullable
            val keepAsIs = substituted is AbstractType &&
                substituted.lowerBound()?.isMarkedNullable() != substituted.upperBound()?.isMarkedNullable() &&
                !type.isMarkedNullable()
            var result: ProductListSource = substituted
            if (!keepAsIs) {
                val simple = substituted as SimpleType
                // Nullability is merged, so T? replaced by String gives String?.
                val nullable = type.isMarkedNullable() || substituted.isMarkedNullable()
                val withNullability = (simple as AbstractType).withNullability(nullable)
                // Definitely-not-null comes from the original type, or from the substitute unless
                // the original is marked nullable.
                val definitelyNotNull = (type as? AbstractType)?.isDefinitelyNotNull() == true ||
                    (simple.isDefinitelyNotNull() && !type.isMarkedNullable())
                result = withNullability!!.withDefinitelyNotNull(definitelyNotNull)
            }
            return KTypeProjection(result, resultVariance)
        }
        // Each argument is substituted with its own variance, not the outer one, and an argument
        // with a null part becomes KTypeProjection.d.
        if (type.getItems().isEmpty()) return KTypeProjection(type, variance)
        val arguments = type.getItems().map { argument ->
            val argumentVariance = argument.a
            val argumentType = argument.b
            if (argumentType != null && argumentVariance != null) {
                substituteRecursive(argumentType, argumentVariance)
            } else {
                KTypeProjection.d
            }
        }
        return KTypeProjection(
            TypeFactory.createType(
                classifier,
                arguments,
                type.isMarkedNullable(),
                type.getAnnotations(),
                (type as? AbstractType)?.attributes(),
            ),
            variance
        )
    }

    fun withAllowFlexible(flexible: Boolean): TypeSubstitutor {
        // Empty maps reuse the shared instance for the requested flag, while a non-empty map is
        // shared with the new substitutor.
        return if (flexible == allowFlexible) this else if (substitution.isEmpty() && !flexible) EMPTY else if (substitution.isEmpty() && flexible) EMPTY_ALLOW_FLEXIBLE else TypeSubstitutor(
            substitution,
            flexible
        )
    }

    companion object {
        private val EMPTY = TypeSubstitutor(
            emptyMap(),
            allowFlexible = false
        )
        private val EMPTY_ALLOW_FLEXIBLE = TypeSubstitutor(
            emptyMap(),
            allowFlexible = true
        )
    }

}
