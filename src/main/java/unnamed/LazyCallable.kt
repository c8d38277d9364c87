/*
 * Stands in for a PropertyInfo that is built only when first needed: the given function goes to
 * LazyFactory.create, and each overridden member calls target() and forwards to the result. The
 * overrides are final, so subclasses cannot change this forwarding.
 */
package unnamed

abstract class LazyCallable(function0: () -> PropertyInfo) : PropertyInfo {

    @JvmField
    val delegate: LazyValue = LazyFactory.create(ThreadSafetyMode.PUBLICATION, function0)

    fun target(): PropertyInfo = delegate.value as PropertyInfo

    final override fun call(vararg os: Any?) = target().call(*os)

    final override fun callBy(map: Map<*, Any?>) = target().callBy(map)

    /**
     * Compares the wrapped value, not this wrapper, with other; hashCode also comes from the
     * wrapped value, so the two agree.
     */
    final override fun equals(other: Any?) = target() == other

    final override fun getAnnotations() = target().annotations

    final override fun getParameters() = target().parameters

    final override fun getReturnType() = target().returnType

    final override fun getTypeParameters() = target().typeParameters

    final override fun getVisibility() = target().visibility

    final override fun hashCode() = target().hashCode()

    final override fun isAbstract() = target().isAbstract

    final override fun isConst() = target().isConst

    final override fun isFinal() = target().isFinal

    final override fun isLateinit() = target().isLateinit

    final override fun isOpen() = target().isOpen

    final override fun isSuspend() = target().isSuspend

    final override fun toString() = target().toString()
}
