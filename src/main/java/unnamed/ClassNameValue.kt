/*
 * A KClassValue keyed only by its class name: equality and hash use className alone, and toString
 * prints KClassValue(name).
 */
package unnamed

class ClassNameValue(val className: String) : KClassValue() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ClassNameValue) return false

        return className == other.className
    }

    override fun hashCode(): Int {
        return className.hashCode()
    }

    override fun toString(): String = "KClassValue($className)"
}
