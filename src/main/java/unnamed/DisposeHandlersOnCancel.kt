/*
 * Disposes the handle of every AwaitAllHandler in the array when cancelled, whatever the cause.
 */
package unnamed

class DisposeHandlersOnCancel(@JvmField val handles: Array<AwaitAllHandler>) : CancellationHandler {
    override fun onCancel(cause: Throwable?) {
        disposeAll()
    }

    fun disposeAll() {
        for (handle in handles) handle.handle.dispose()
    }

    override fun toString(): String = "DisposeHandlersOnCancel[$handles]"
}
