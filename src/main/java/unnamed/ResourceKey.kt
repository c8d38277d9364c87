/*
 * Equality and hash depend only on key, so instances with different holders compare equal.
 */
package unnamed

class ResourceKey(
    val key: ClassIdentifier,
    val holder: ResourceHolder?
) {
    override fun equals(other: Any?): Boolean {
        return other is ResourceKey && this.key == other.key
    }

    override fun hashCode(): Int = key.hashCode()
}
