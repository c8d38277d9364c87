/*
 * Coroutine body, written as an explicit state machine, that sends a product-availability request
 * through the RPC service and acts on the returned call. label holds the resume point. At 0 the
 * request starts. At 1 the coroutine resumes with its result. At 2 and 3 it resumes after a
 * follow-up user refresh or cart fetch and then finishes. A null call, or an error code other than
 * 510, reports failure to the presenter, while 510 shows a message. With no error, the coroutine
 * may refresh the user or reload the cart.
 */
package unnamed

import ru.talvira.api.model.ApiError
import ru.talvira.api.model.Call
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.ResultKt

class FetchAndHandleCall(
    val presenter: MainViewModel,
    val requestTimeout: Long,
    val refreshOnError: Boolean,
    val checkNetwork: Boolean,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Resume point read by invokeSuspend; any value other than 0 to 3 reaches the illegal-state
     * branch.
     */
    var label = 0

    /**
     * Each start builds a new instance with the same settings, so label never carries over between
     * runs.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        FetchAndHandleCall(presenter, requestTimeout, refreshOnError, checkNetwork, completion as Continuation<Any?>)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Continuation<*>) as FetchAndHandleCall).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        var response = result
        when (label) {
            0 -> {
                // Rethrows if the value passed in is a failure result, so errors from the resumed
                // step surface here.
                ResultKt.throwOnFailure(response)
                val api = ServiceLocator.getRpc()
                // label is set before the call so that, if it suspends, the next resume goes to
                // case 1 with the response.
                label = 1
                response = api.runRequest(
                    ThreadPolicy.None,
                    ProductAvailabilityCoroutine(2, requestTimeout, null, api),
                    this,
                )
                if (response === suspended) {
                    return suspended
                }
            }
            1 -> ResultKt.throwOnFailure(response)
            2, 3 -> {
                ResultKt.throwOnFailure(response)
                return Unit
            }
            else -> {
                Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Reached either when the request returned without suspending or when case 1 resumed; in
        // both cases response holds the call.
        val call = response as Call?
        if (call == null) {
            presenter.onRequestFailed()
            return Unit
        }
        val apiError: ApiError? = call.error
        val code: Int? = apiError?.code
        if (code != null) {
            // For example, code 510 shows the message, while any other non-null code calls
            // onRequestFailed.
            if (code == 510) {
                ScreenToaster.showMessage(presenter, 2131952374, emptyArray(), null, 12)
            } else {
                presenter.onRequestFailed()
            }
        } else {
            // refreshOnError is checked first, so when both flags are true only the user refresh
            // runs; with neither set the coroutine simply finishes.
            if (refreshOnError) {
                label = 2
                // label 2 means that a resume after this refresh ends at once with Unit.
                if (MainViewModel.refreshUser(presenter, null, ContextFactory(5), this, 1) === suspended) {
                    return suspended
                }
            } else if (checkNetwork) {
                val api = ServiceLocator.getRpc()
                label = 3
                // The current cart value is passed to the fetch; label 3 likewise ends the
                // coroutine on resume.
                if (api.getUserCart(api.cart.current(), this) === suspended) {
                    return suspended
                }
            }
        }
        return Unit
    }
}
