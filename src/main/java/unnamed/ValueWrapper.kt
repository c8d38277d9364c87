/*
 * Equality, hashing and text all come from getValue(), so wrappers of different subclasses that
 * hold equal values compare as equal.
 */
package unnamed

abstract class ValueWrapper(
    @JvmField val value: Any?
) {
    open fun getValue(): Any? = value
    abstract fun resolve(context: h67): h26

    final override fun equals(other: Any?) =
        this === other || getValue() == (other as? ValueWrapper)?.getValue()
    final override fun hashCode(): Int = getValue()?.hashCode() ?: 0
    override fun toString(): String = getValue().toString()
}
