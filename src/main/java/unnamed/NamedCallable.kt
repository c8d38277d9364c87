/*
 * Abstract base whose toString returns description(), because arity is set to 2. A companion
 * groups helpers that work on reflected callables and the device. They build empty arrays for an
 * array parameter type and test for constructors and dispatch receivers. They also return a
 * callable's receiver, unboxing it when a single non-value parameter has a value class. Others
 * match the device model and append a lambda element to a Modifier.
 */
package unnamed

import android.os.Build
import java.lang.reflect.Array
import java.util.Locale
import androidx.compose.ui.Modifier

abstract class NamedCallable {
    val arity: Int = 2

    abstract fun description(): String

    override fun toString(): String {
        return when (arity) {
            2 -> description()
            else -> super.toString()
        }
    }

    companion object {
        fun emptyArrayOf(type: ParameterType): Any {
            val arrayClass = JavaClassMapping.toJavaClass(TypeErasure.erasedClass(type))
            if (!arrayClass.isArray()) {
                throw ReflectionError("Cannot instantiate the default empty array of type ${arrayClass.simpleName}, because it is not an array type")
            }
            // Example: for an erased String[] class, the component type is String, giving a new
            // zero-length String array.
            return Array.newInstance(arrayClass.getComponentType(), 0)
        }
        fun callDefaultMethod(callable: CallableMember): Any? {
            val any = callable.receiver()
            if (callable is FunctionMember && ProtoBase.skipsUnboxing(callable)) {
                return any
            }

            val parameters = callable.parameters() as Iterable<*>
            // The only parameter that is not a value parameter, if there is exactly one
            val parameter = parameters.singleOrNull { element ->
                (element as CallableParameter).kind() != ParameterCategory.VALUE
            } as CallableParameter?

            val type = parameter?.type()

            if (type != null) {
                val aClass = ProtoBase.valueClassOf(type)
                if (aClass != null) {
                    return ProtoBase.unboxMethod(aClass, callable).invoke(any)
                }
            }

            return any
        }
        fun matchesDeviceModel(list: List<String>): Boolean {
            for (s in list) {
                // The test is a substring match against the uppercased model, so only uppercase
                // list entries can match; an empty list returns false.
                if (Build.MODEL.uppercase(Locale.ROOT).contains(s)) {
                    return true
                }
            }
            return false
        }
        fun isAnnotationConstructor(callable: CallableMember): Boolean {
            return isConstructor(callable) && callable.container().jClass().isAnnotation
        }
        fun hasDispatchReceiver(callable: CallableMember): Boolean {
            // The receiver is compared by identity with the NO_RECEIVER sentinel, not by equality.
            return callable.receiver() !== CallReceiver.NO_RECEIVER
        }
        fun isConstructor(callable: CallableMember): Boolean {
            // JVM constructors carry the name <init>.
            return callable.getName() == "<init>"
        }
        fun mapReturnType(modifier: Modifier, function: (Any?) -> Unit): Modifier {
            return modifier.then(LambdaElement(function))
        }
        fun unwrapArgument(callable: CallableMember): CallableMember {
            // A callable with a receiver is copied with its container and the boundReceiver read
            // from BoundCallable.
            if (hasDispatchReceiver(callable)) {
                return callable.copyWith(callable.container(), (callable as BoundCallable).boundReceiver)
            } else {
                return callable
            }
        }
    }
}
