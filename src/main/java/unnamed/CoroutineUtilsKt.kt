package unnamed

import java.util.EnumSet
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

public suspend fun Collection<DeferredValue<*>>.awaitAll(): List<Any?> {
    // An empty collection returns at once, before any continuation or completion handler is
    // created.
    if (isEmpty()) return emptyList()
    val jobs = toTypedArray()
    val state = AwaitAllState(jobs)
    return suspendCoroutineUninterceptedOrReturn { uCont ->
        val cont = CancellableSuspension(1, uCont.intercepted())
        cont.initCancellability()
        val length = jobs.size
        val handlers = Array(length) { i ->
            val deferred = jobs[i]
            deferred.start()
            val handler = AwaitAllHandler(state, cont)
            // Each handler keeps its own registration so the shared disposer can remove it later.
            handler.handle = invokeOnCompletion(deferred, true, handler)
            handler
        }
        val disposer = DisposeHandlersOnCancel(handlers)
        // The disposer is given to the handlers only after every registration exists, so it can
        // reach the whole array.
        for (i in 0 until length) {
            handlers[i].setDisposer(disposer)
        }
        // Already resumed: release the handlers at once, otherwise on cancellation
        if (cont.state !is NotCompleted) {
            disposer.disposeAll()
        } else {
            cont.invokeOnCancellation(disposer)
        }
        cont.getResult()
    }
}
public suspend fun Collection<CompletionHandle>.forEachSuspend() {
    for (handle in this) {
        handle.process()
    }
}
fun optionsOf(
    first: ScreenGroup,
    vararg rest: ScreenGroup,
): NavigationAction {
    // EnumSet.of needs at least one element, which is why the first value is a separate parameter.
    val set = EnumSet.of(first, *rest)
    return NavigationAction(set, 1)
}
fun optionsOf(
    first: ScreenId,
    vararg rest: ScreenId,
): NavigationAction {
    val set = EnumSet.of(first, *rest)
    return NavigationAction(set, 2)
}
