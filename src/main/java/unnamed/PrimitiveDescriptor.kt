/*
 * Describes a leaf type that has a serial name and kind but no child elements. Its element count
 * is zero, and every per-element query throws IllegalStateException. It is never nullable or
 * inline and has no annotations. Equality and the hash code depend only on serialName and kind.
 */
package unnamed

internal class PrimitiveDescriptor(override val serialName: String, override val kind: hd8) :
    ElementSchema {
    override fun isNullable(): Boolean = false
    override val annotations: List<Annotation>
        get() = emptyList()

    override fun elementIndex(name: String): Int {
        throw IllegalStateException("Primitive descriptor does not have elements")
    }

    /**
     * With zero elements, callers looping over indices 0 until elementCount never reach the
     * throwing methods.
     */
    override fun elementCount(): Int = 0

    override fun elementName(index: Int): String {
        throw IllegalStateException("Primitive descriptor does not have elements")
    }

    override fun elementAnnotations(index: Int): List<Annotation> {
        throw IllegalStateException("Primitive descriptor does not have elements")
    }

    override fun elementDescriptor(index: Int): ElementSchema {
        throw IllegalStateException("Primitive descriptor does not have elements")
    }

    override fun isElementOptional(index: Int): Boolean {
        throw IllegalStateException("Primitive descriptor does not have elements")
    }

    override val isInline: Boolean
        get() = false

    /**
     * Two descriptors with the same serialName and kind are equal, even when they are different
     * instances.
     */
    override fun equals(other: Any?): Boolean =
        (this === other ||
                (other is PrimitiveDescriptor &&
                        this.serialName == other.serialName &&
                        this.kind == other.kind))

    /**
     * Matches equals because it combines only serialName and kind.
     */
    override fun hashCode(): Int = serialName.hashCode() + 31 * kind.hashCode()

    override fun toString(): String = "PrimitiveDescriptor($serialName)"
}
