/*
 * Value type for an annotation name and its member map; equality and hashing use both fields, and
 * toString renders name "A" with members {x=1} as @A(x=1).
 */
package unnamed

class Annotation2(val name: String, val members: Map<String, Any>) {

        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Annotation2) return false
                if (this.name != other.name) return false
                if (this.members != other.members) return false
                return true
        }

        override fun hashCode(): Int {
                return name.hashCode() * 31 + members.hashCode()
        }

        override fun toString(): String {
                return "@" + name + "(" + members.toList().joinToString { (key, value) -> "$key=$value" } + ")"
        }
}
