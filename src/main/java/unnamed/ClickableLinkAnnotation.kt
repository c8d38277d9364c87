/*
 * Holds a tag and an optional FourPartKey target, and returns the target from resolveKey. Equality
 * and hashing use both fields, but toString shows only the tag.
 */
package unnamed

class ClickableLinkAnnotation(

    val tag: String,

    val target: FourPartKey?,

) : ec6() {

    override fun resolveKey(): FourPartKey? {
        return target
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClickableLinkAnnotation) return false

        if (tag != other.tag) return false
        if (target != other.target) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tag.hashCode()
        // A null target adds 0 to the hash, and the sum is multiplied by 31 once more before it is
        // returned.
        result = 31 * result + (target?.hashCode() ?: 0)
        result = 31 * result
        return result
    }

    override fun toString(): String = buildString {
        append("LinkAnnotation.Clickable(")
        append("tag=")
        append(tag)
        append(')')
    }
}
