/*
 * Lazily computes a type for descriptor from owner's metadata, with kind fixed by which
 * constructor ran: the (descriptor, owner) order sets 1 and the (owner, descriptor) order sets 0.
 */
package unnamed

class PropertyGetterLambda : () -> Any? {
    val kind: Int
    val descriptor: CallableNode
    val owner: DeclarationSource

    constructor(descriptor: CallableNode, owner: DeclarationSource) {
        kind = 1
        this.descriptor = descriptor
        this.owner = owner
    }

    constructor(owner: DeclarationSource, descriptor: CallableNode) {
        kind = 0
        this.owner = owner
        this.descriptor = descriptor
    }

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Kind 0 resolves against the signature's container, passing a visibility only
                // when owner is a LazyDeclarationSource; kind 1 substitutes into the signature's
                // return type.
                val lazySource = if (owner is LazyDeclarationSource) owner else null
                val visibility = if (lazySource != null) {
                    (lazySource.lazyInfo.value as DeclarationInfo).visibility()
                } else {
                    null
                }
                return TypeResolver.resolve(
                    descriptor.signature.container,
                    visibility,
                    descriptor,
                    MetadataMapper.map(owner.metadata())
                )
            }
            else -> {
                return TypeSubstitution.substitute(
                    descriptor.signature.returnType,
                    MetadataMapper.map(owner.metadata()),
                    descriptor.typeContext(),
                    CallableLambda(descriptor, 5),
                    4
                )
            }
        }
    }
}
