/*
 * Reflection helpers for Kotlin callables. One reads a suspend function's declared result type
 * from its trailing continuation parameter. One rewrites a JVM method descriptor so that
 * value-class parameters appear as their own class. One turns a FailureHolder into a failure
 * result and passes any other value through unchanged.
 */
package unnamed

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

object SuspendTypeUtils {
    @JvmStatic
    fun ReflectedCallable.suspendResultType(): Type? {
        // For a last parameter typed SuspendContinuation<? super String>, the result is String. A
        // non-suspend callable, a last parameter that is not parameterized, or a missing wildcard
        // all give null.
        if (isSuspend) {
            // The last parameter of a suspend function is its continuation
            val continuationType = callerInfo().parameterTypes().lastOrNull() as? ParameterizedType
            if (continuationType != null && continuationType.rawType == SuspendContinuation::class.java) {
                val wildcard = continuationType.actualTypeArguments.firstOrNull() as? WildcardType
                if (wildcard != null) {
                    val lowerBounds = wildcard.lowerBounds
                    if (lowerBounds != null) {
                        return lowerBounds.firstOrNull()
                    }
                }
            }
        }
        return null
    }

    @JvmStatic
    fun ReflectedCallable.createMethodSignature(descriptor: String): FilterFlowData {
        val parsed = parseMethodDescriptor(descriptor)
        val args = parsed.parameterTypes
        val hasDefaultMarker = args.lastOrNull() == "Lkotlin/jvm/internal/DefaultConstructorMarker;"
        // Descriptor slots are matched to value parameters from the end, plus one slot for a
        // trailing DefaultConstructorMarker. For example,
        // (LFoo;ILkotlin/jvm/internal/DefaultConstructorMarker;)V with one value parameter gives
        // extraArgs 2. LFoo; is copied as is, the parameter is paired with I, and the marker is
        // added back afterwards.
        val extraArgs = valueParameters(this).size + (if (hasDefaultMarker) 1 else 0)
        val fakeIndexes = LinkedHashSet<Int>()
        val adjustedArgs = ArrayList<String>()
        adjustedArgs.addAll(args.take(args.size - extraArgs))
        outer@ for ((arg, byteString) in valueParameters(this).zip(args.takeLast(extraArgs))) {
            if (arg.requiresUnboxing() && isValueClassType(arg.type())) {
                // The first element of the type sequence is skipped. The parameter is rewritten
                // only if a later element is a boxed value type.
                for (candidate in dropItems(typeSequence(arg.type(), TypeLinks.next), 1)) {
                    if (isBoxedValueType(candidate)) {
                        // Indexes count positions in the adjusted list, so the leading slots
                        // copied above are included.
                        fakeIndexes.add(adjustedArgs.size)
                        val classifier = arg.type().classifier()
                        val className = (classifier as JvmClassifier).jClass.name.replace('.', '/')
                        adjustedArgs.add("L$className;")
                        continue@outer
                    }
                }
            }
            adjustedArgs.add(byteString)
        }
        if (hasDefaultMarker) {
            adjustedArgs.add("Lkotlin/jvm/internal/DefaultConstructorMarker;")
        }

        // If no parameter was rewritten, the original descriptor is returned unchanged with an
        // empty index set.
        if (fakeIndexes.isEmpty()) return FilterFlowData(
            descriptor,
            emptySet()
        )
        // The return type part of the descriptor is appended unchanged.
        val newSignature = adjustedArgs.joinToString("", prefix = "(", postfix = ")") + parsed.returnType
        return FilterFlowData(newSignature, fakeIndexes)
    }

    @JvmStatic
    fun unwrapResult(result: Any?): Any? {
        return when (result) {
            is FailureHolder -> createFailureResult(result.exception)
            else -> result
        }
    }
}
