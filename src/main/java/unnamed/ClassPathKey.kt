/*
 * Identifies a class by its Class object alone; owner plays no part in equality, hashing or
 * toString.
 */
package unnamed

data class ClassPathKey(
    val clazz: Class<*>,
    val owner: PathOwner,
) {
    fun toResourcePath(): String {
        // For example, a.b.C gives a/b/C.class.
        val name = clazz.name.replace('.', '/')
        return "$name.class"
    }

    override fun equals(other: Any?): Boolean {
        return other is ClassPathKey && clazz == other.clazz
    }

    override fun hashCode(): Int = clazz.hashCode()

    override fun toString(): String {
        return "${ClassPathKey::class.java.name}: $clazz"
    }
}
