/*
 * Implements one Function1 whose invoke casts target and value differently for each mode. The
 * modes buffer an item, pick a review item, resume a continuation, filter reflected methods, set a
 * connection flag, read an item's type, or compute a substitute type for a type parameter; any
 * other mode returns the target.
 */
package unnamed

import java.lang.reflect.Method
import java.util.LinkedHashMap
import java.util.LinkedHashSet

// Several unrelated callbacks share this class; [mode] selects the one that runs.
class MultiModeFunction(
    @JvmField var target: Any?,
    @JvmField val mode: Int
) : Function1<Any?, Any?> {

    /**
     * Defaults to mode 4 with no target, so invoking it only casts the value to Boolean and
     * changes nothing.
     */
    constructor() : this(null, 4)

    override fun invoke(value: Any?): Any? {
        return when (mode) {
            // Adds the value to the target buffer; a null value throws at the non-null assertion.
            0 -> {
                (target as ItemBuffer).add(value!!)
                Unit
            }

            1 -> {
                // Returns the target when the value is a SummaryReviewItem; otherwise passes the
                // value through unchanged.
                if (value is SummaryReviewItem) target as SummaryReviewItem? else value
            }

            2 -> {
                val throwable = value as Throwable?
                val continuation = target as bs1<Unit>
                val result = Unit
                // Resumes the target continuation with success, whatever value was passed in.
                continuation.resumeWith(Result.success(result))
                result
            }

            // Method filter that rejects synthetic methods. On an enum type it also rejects
            // values() with no parameters and valueOf(String), so valueOf(String) gives false
            // while valueOf(Class, String) gives true.
            3 -> {
                val classInfo = target as ClassInfo
                val method = value as Method
                when {
                    method.isSynthetic -> false
                    else -> {
                        if (!classInfo.type.isEnum) {
                            true
                        } else {
                            val methodName = method.name
                            if ((methodName != "values" || method.parameterTypes.size != 0) &&
                                (methodName != "valueOf" || !method.parameterTypes.contentEquals(
                                    arrayOf<Class<*>>(String::class.java)
                                ))
                            ) {
                                true
                            } else {
                                false
                            }
                        }
                    }
                }
            }

            4 -> {
                val connected = value as Boolean
                // With a null holder, the flag is dropped.
                val p = target as ChannelHolder?
                p?.connected = connected
                Unit
            }

            5 -> {
                val it = target as ItemWrapper
                // Uses the target's index into the owner's items, so an index outside that list
                // throws.
                val reflectType = ((value as ReflectOwner).items()[it.index] as ItemWrapper).getType()
                reflectType
            }

            6 -> {
                val eraser = target as ViewPagerHolder
                val outerType = value as ErasureRequest
                val typeParameter = outerType.typeParameter
                val typeAlias = outerType.attributes
                val aliasArguments = typeAlias.visitedParameters
                // A parameter already among the attributes' visited parameters skips bound
                // substitution and takes the fallback type directly.
                val substitutionType: h26? = if (aliasArguments != null && aliasArguments.contains(typeParameter.original())) {
                    eraser.fallbackType(typeAlias)
                } else {
                    val upperBoundOfTypeParameter = typeParameter.defaultType()
                    val nodeVisitedSet = LinkedHashSet<TypeParameter>()
                    NodeSolver.collect(upperBoundOfTypeParameter, upperBoundOfTypeParameter, nodeVisitedSet, aliasArguments)
                    val capacity = CollectionCapacity.forSize(CollectionUtils.sizeOrDefault(nodeVisitedSet, 10))
                    // The map starts with a capacity of at least 16, whatever forSize returns.
                    val keyMap = LinkedHashMap<Any?, TypeArgument>(if (capacity < 16) 16 else capacity)
                    for (p in nodeVisitedSet) {
                        // Visited parameters get a recursive projection. Others are erased with
                        // attributes whose visited set also holds the current parameter.
                        val projection: TypeArgument = if (aliasArguments != null && aliasArguments.contains(p)) {
                            RecursiveProjections.of(p, typeAlias)
                        } else {
                            val aliasTypeAttr = fm5.a(
                                typeAlias,
                                null,
                                false,
                                if (aliasArguments != null) aliasArguments + typeParameter else setOf(typeParameter),
                                null,
                                47
                            )
                            val objectType = eraser.erase(p, aliasTypeAttr)
                            BoundProjections.of(p, typeAlias, eraser, objectType)
                        }
                        // Keys each projection by type constructor so the substitutor can replace
                        // that parameter inside the upper bounds.
                        keyMap[p.typeConstructor()] = projection
                    }
                    val mapping = ConstructorMapping(keyMap, 1)
                    val substitutor = BoundSubstitutor(mapping)
                    val unsafeUpperBounds = typeParameter.getUpperBounds()
                    val mappedUpperBounds = eraser.substituteBounds(substitutor, unsafeUpperBounds, typeAlias)
                    if (!mappedUpperBounds.items.isEmpty()) {
                        val size = mappedUpperBounds.items.count
                        // Accepts exactly one substituted bound. Any other nonzero count reports
                        // an illegal state and yields null, and an empty list takes the fallback
                        // type.
                        if (size != 1) {
                            val keyDescriptor = "Should only be one computed upper bound if no need to intersect all bounds"
                            Failures.illegalState(keyDescriptor)
                            null
                        } else {
                            mappedUpperBounds.first() as h26
                        }
                    } else {
                        eraser.fallbackType(typeAlias)
                    }
                }
                substitutionType
            }
            else -> {
                // Any other mode returns the target as it is and ignores the value.
                val ktType = target as h26?
                val tag = value as TypeRefinement
                ktType
            }
        }
    }
}
