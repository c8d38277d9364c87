/*
 * A key identified by name alone: equality and hash code use only name, and toString shows it as
 * TypeAlias(name=...).
 */
package unnamed

class TypeAliasKey(val name: String) : KeyBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypeAliasKey) return false
        if (name != other.name) return false
        return true
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return "TypeAlias(name=$name)"
    }
}
