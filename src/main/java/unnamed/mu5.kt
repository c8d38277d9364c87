/*
 * mu5's equality, hashing and text all cast this to nu5 and read its c, and toString also reads d,
 * so any subclass that is not an nu5 fails with ClassCastException. The field b is built as soon
 * as an instance is created.
 */
package unnamed

abstract class mu5(a: ou5) : ht5 {
    val a: Any = a
    val b: l56 = z66.a(l96.PUBLICATION, r95(this, 1))

    abstract val upperBounds: List<*>

    final override fun equals(other: Any?): Boolean {
        // Equal only when the other object is also an mu5, casts to nu5, and both c and a match.
        if (other is mu5) {
            val self = this as nu5
            if (self.c == (other as nu5).c && a == other.a) {
                return true
            }
        }
        return false
    }

    final override fun hashCode(): Int =
        a.hashCode() * 31 + (this as nu5).c.hashCode()

    final override fun toString(): String {
        val builder = StringBuilder()
        val self = this as nu5
        // Variance prefix: none, "in " or "out "
        when (self.d.ordinal) {
            0 -> Unit
            1 -> builder.append("in ")
            2 -> builder.append("out ")
            else -> throw NoWhenBranchMatchedException()
        }
        return builder.append(self.c).toString()
    }
}
