/*
 * Builds one of four values on invoke from three captured untyped values, cast according to kind.
 * The possible results are a LazyHandle, a parse result, a generic supertype found by reflection,
 * or a LazyEntry wrapping a ReaderTask. The secondary constructor fixes kind 0 and takes its owner
 * first while storing it as third.
 */
package unnamed

import java.io.ByteArrayInputStream
import java.lang.reflect.Type

class ThunkSupplier(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : () -> Any? {

    constructor(third: LazyOwner, first: StoreContext, second: StoreKey) : this(first, second, third, 0)

    override fun invoke(): Any? {
        when (kind) {
            0 -> return LazyHandle(third as LazyOwner, first as StoreContext, second as StoreKey)
            1 -> return (first as StreamParser).parse(
                second as ByteArrayInputStream,
                ((third as ParseRequest).source.options as ParseOptions).format
            )
            2 -> {
                val owner = first as ClassOwner
                val target = second as Class<*>
                val parameter = third as TypeParameterRef
                val jClass = owner.jClass
                val type: Type?
                if (jClass.superclass == target) {
                    type = jClass.genericSuperclass
                } else {
                    val index = ArrayLookup.indexOf(target, jClass.interfaces)
                    if (index >= 0) {
                        type = jClass.genericInterfaces[index]
                    } else {
                        // If neither matches, Failures.raise is called, and null is returned
                        // should it return.
                        Failures.raise("No superclass of ", owner, " in Java reflection for ", parameter)
                        type = null
                    }
                }
                return type
            }
            else -> {
                val request = first as ModuleRequest
                val callback = second as ResultCallback
                val holder = third as ValueHolder
                val context = (request.holder.module as ModuleScope).context
                val task = ReaderTask(request, callback, holder)
                return LazyEntry(context, task)
            }
        }
    }
}
