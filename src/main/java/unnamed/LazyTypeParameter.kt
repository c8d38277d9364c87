/*
 * Lazily resolves the upper bounds of a type parameter read through Java reflection.
 * computeUpperBounds wraps each reflected bound and maps it through the context's type resolver.
 * When no bound is left, it returns a single range from the module's default lower bound to its
 * default upper bound. resolveUpperBounds then passes each bound through the type enhancer. It
 * keeps the original bound where the filter matches or enhancement returns null.
 */
package unnamed

import java.lang.reflect.Type
import kotlin.jvm.internal.Reflection

class LazyTypeParameter(private val context: ResolveContext, private val typeParameter: ReflectTypeParameter, index: Int, owner: OwnerDescriptor) : AbstractLazyTypeParameter((context.components as ResolverComponents).storage, owner, TypeParameterAnnotations(context, typeParameter, false), DeclarationName.identifier(typeParameter.typeVariable.getName()), VarianceKind.INVARIANT, false, index, (context.components as ResolverComponents).cycleChecker) {

    override fun resolveUpperBounds(list: List<ResolvedType>): List<ResolvedType> {
        val r = (context.components as ResolverComponents).typeEnhancer
        val result = ArrayList<ResolvedType>(list.size)
        for (bound in list) {
            val filter = TypeFilter.DEFAULT
            var enhanced: ResolvedType? = null
            // Bounds that match the filter or cannot be enhanced are kept unchanged
            if (TypeChecks.matches(bound, filter, null) || run {
                    enhanced = r.enhance(BoundsQualifiers(this, false, context, QualifierTarget.TYPE_PARAMETER_BOUNDS, false), bound, emptyList(), null, false)
                    enhanced == null
                }) {
                enhanced = bound
            }
            // At this point enhanced holds either the enhancer's result or the original bound, so
            // the result list keeps one entry per input bound and in the same order.
            result.add(enhanced!!)
        }
        return result
    }

    override fun computeUpperBounds(): List<ResolvedType> {
        val bounds: Array<Type> = typeParameter.typeVariable.bounds
        val list = ArrayList<ReflectType>(bounds.size)
        for (type in bounds) {
            list.add(ReflectType(type))
        }
        val first = list.firstOrNull()
        // Reflection reports an unbounded variable as [Object]. When the only bound is Object,
        // it is dropped.
        val collection: Collection<ReflectType> = if (list.size == 1 && first?.reflectType == Any::class.java) emptyList() else list
        val resolveContext = context
        if (collection.isEmpty()) {
            // Example: an unbounded T reports bounds [Object], which is emptied above, so T gets
            // this one default range.
            return listOf(TypeRanges.of((resolveContext.components as ResolverComponents).moduleData.types().defaultLowerBound(), (resolveContext.components as ResolverComponents).moduleData.types().defaultUpperBound()))
        }
        val list2 = ArrayList<ResolvedType>(collection.size)
        for (bound in collection) {
            // Each remaining bound maps to one resolved type, so T extends A & B yields two
            // entries, A then B.
            list2.add((resolveContext.typeResolver as JavaTypeMapper).transform(bound, TypeUsageAttributes.create(TypeUsageKind.COMMON, false, this, 3)))
        }

        return list2
    }
}
