/*
 * Presents owner's scheduleFrameEndCallback as a FrameEndCallbackScheduler. Equality and hash both
 * come from functionDelegate, a function reference to that method that is built anew on each
 * access.
 */
package unnamed

class ScheduleFrameEndCallbackAdapter(val owner: OwnerKey) : FrameEndCallbackScheduler, DelegatingFunction {

    override fun equals(other: Any?): Boolean {
        // Any object implementing both interfaces can compare equal, not only this class.
        if (other is FrameEndCallbackScheduler && other is DelegatingFunction) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override val functionDelegate: FunctionDelegate
        get() =
            FunctionReference2(
                1,
                0,
                OwnerKey::class.java,
                owner,
                "scheduleFrameEndCallback",
                "scheduleFrameEndCallback(Lkotlin/jvm/functions/Function0;)Landroidx/compose/runtime/CancellationHandle;")

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
