/*
 * Lazily resolves the Java Type of a reflected parameter. Kind 0 converts the parameter's
 * descriptor directly. Any other kind takes the receiver type from the default caller for an
 * instance receiver, and otherwise indexes the caller's parameter types.
 */
package unnamed

import java.lang.reflect.Type

class JavaTypeSupplier(
    val owner: ReflectParameter,
    val kind: Int,
) : Function0<Type?> {
    override fun invoke(): Type? = when (kind) {
        0 -> ReflectUtil.javaTypeOf(owner.descriptor())
        else -> {
            val descriptor = owner.descriptor()
            val callable = owner.callable
            // Only the callable's own instance receiver, with a dispatch receiver or member kind
            // 2, takes the receiver branch.
            if (descriptor is ReceiverParameter &&
                ReflectUtil.instanceReceiver(callable) == descriptor &&
                (callable.owner.dispatchReceiver != null || callable.memberDescriptor().getKind() == 2)
            ) {
                val caller = callable.defaultCaller()
                val member = caller as? ReflectedMember
                if (member != null) {
                    member.receiverType()
                } else {
                    ReflectErrors.fail(descriptor, "Cannot determine receiver Java type of inherited declaration: ")
                    null
                }
            } else {
                // owner.index must lie within the caller's parameter type array.
                callable.caller().parameterTypes()[owner.index] as Type?
            }
        }
    }
}
