/*
 * Describes an inline serial type whose isInline always reports true. Two instances are equal only
 * when the serial name, inline flag, type parameters and each element's name and kind all match.
 */
package unnamed

class NamedInlineType(name: String, serializer: PluginSerializer) : GeneratedDescriptor(name, serializer, 1) {
    val inline: Boolean = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is NamedInlineType && serialName == other.name()) {
            // contentEquals compares the type-parameter arrays element by element, in order, and
            // treats two null arrays as equal.
            @Suppress("UNCHECKED_CAST")
            if (other.inline &&
                (typeParams.value as Array<TypeDescriptor>?).contentEquals(
                    other.typeParams.value as Array<TypeDescriptor>?)
            ) {
                val otherCount = other.count()
                val count = size
                // Differing element counts make the descriptors unequal before any element is
                // compared.
                if (count == otherCount) {
                    for (i in 0 until count) {
                        if (
                            element(i).name() != other.element(i).name() ||
                                element(i).kind != other.element(i).kind
                        )
                            return false
                    }
                    return true
                }
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // The inherited hash is multiplied by 31; overflow wraps as ordinary Int arithmetic.
        return super.hashCode() * 31
    }

    override fun isInline(): Boolean {
        return inline
    }
}
