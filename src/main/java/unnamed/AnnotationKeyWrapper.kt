/*
 * Wraps a PathNode key as an annotation owner with no annotations; equality, hash and text all
 * come from the key alone.
 */
package unnamed

class AnnotationKeyWrapper(val key: PathNode)
    : BaseElement(), AnnotationOwner
{
    override fun getAnnotations(): Collection<AnnotationElement> {
        return emptyList()
    }

    override fun findAnnotation(name: PathNode): AnnotationElement? {
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (other is AnnotationKeyWrapper) {
            // Only another wrapper with an equal key matches; a bare PathNode never does.
            return (other.key == this.key)
        }
        return false
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }

    override fun toString(): String {
        return (AnnotationKeyWrapper::class.java.name + ": ") + key
    }
}
