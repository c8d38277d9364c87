/*
 * Models an intersection of types as a non-denotable type constructor whose supertypes are the
 * given types, kept in insertion order with duplicates dropped. Equality and the hash depend only
 * on that set, so the same types in another order compare equal. The member scope is built by
 * IntersectionScopes.create from the types, and toString renders the types sorted and joined as
 * "{A & B}" using the debug-name renderer.
 */
package unnamed

import java.util.AbstractCollection

class IntersectionConstructor(typesToIntersect: AbstractCollection<TypeNode>) : TypeConstructorNode, IntersectionConstructorMarker {

    var alternativeType: TypeNode? = null

    val types: LinkedHashSet<TypeNode>
    val hash: Int

    init {
        // The set must hold at least one type, since memberScopeDescriptor reads the first one;
        // this assert is checked only when JVM assertions are enabled.
        assert(typesToIntersect.isNotEmpty())
        types = LinkedHashSet(typesToIntersect)
        // The hash is computed once here, from the set as it is at construction.
        hash = this.types.hashCode()
    }

    override val isDenotable: Boolean
        get() = false

    fun getMemberScope(): SimpleTypeNode =
        SimpleTypeFactory.simpleTypeWithScope(
            TypeDefaults.empty,
            this,
            emptyList(),
            false,
            IntersectionScopes.create("member scope for intersection type", types),
            ReflectLambda(this, 20))

    override val supertypes: Collection<TypeNode>
        get() = types

    fun joinTypes(function: (TypeNode) -> Any): String = types
        .sortedWith(SelectorComparator(function, 1))
        .joinToString(" & ", "{", "}", transform = SelectorTransform(1, function))

    /**
     * Uses the first type in insertion order.
     */
    override val memberScopeDescriptor: BuiltInTypes
        get() = types.iterator().next().getConstructor().memberScopeDescriptor

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is IntersectionConstructor) return false

        return types == other.types
    }

    override fun getParameters(): List<Nothing> = emptyList()

    override fun hashCode(): Int {
        return hash
    }

    override fun toString(): String = joinTypes(TypeRenderers.debugName)

    override fun getDeclarationDescriptor(): ClassifierNode? = null
}
