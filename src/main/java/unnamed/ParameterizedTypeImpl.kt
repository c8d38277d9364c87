/*
 * Hand-built java.lang.reflect.ParameterizedType made from a raw class, an optional owner and a
 * copied argument list. It is equal to any ParameterizedType with the same raw type, owner and
 * arguments.
 */
package unnamed

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.ArrayList

class ParameterizedTypeImpl(
    @JvmField val rawType: Class<*>, @JvmField val ownerType: Type?, typeArguments: ArrayList<Type>
) : ParameterizedType, Type {
    @JvmField val actualTypeArguments: Array<Type> = typeArguments.toTypedArray()

    override fun equals(other: Any?) = if (other is ParameterizedType) this.rawType == other.rawType
            && this.ownerType == other.ownerType
            && this.actualTypeArguments.contentEquals(other.actualTypeArguments)
    else false

    override fun getActualTypeArguments(): Array<Type> = actualTypeArguments

    override fun getOwnerType(): Type? = ownerType

    override fun getRawType(): Type = rawType

    /**
     * With an owner, the name is TypeNames.name(owner) + "$" + the simple raw name. Without one,
     * it is TypeNames.name(rawType). Arguments are then appended as "<A, B>", and nothing is
     * appended when there are none.
     */
    override fun getTypeName() = buildString {
        ownerType?.let {
            append(TypeNames.name(it))
            append("$")
            append(rawType.simpleName)
        } ?: append(TypeNames.name(rawType))
        if (actualTypeArguments.isNotEmpty()) append(actualTypeArguments.joinToString(
            prefix = "<", postfix = ">", separator = ", ", transform = TypeNames::name
        ))
    }

    /**
     * A null ownerType hashes to 0 in Kotlin, so owner-less types hash by raw type and arguments
     * alone.
     */
    override fun hashCode() = rawType.hashCode() xor ownerType.hashCode() xor actualTypeArguments.contentHashCode()
    override fun toString() = typeName
}
