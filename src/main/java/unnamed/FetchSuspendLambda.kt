/*
 * Coroutine body that issues one ApiClient request, taking the client from AppComponents: kind 0
 * calls fetchOverview, and any other kind calls fetchStatus. invoke never runs this instance
 * itself; create makes a fresh one with the same model and kind, and that copy is started with
 * Unit. state acts as the resume label: 0 means not started, and 1 means the request was issued
 * and the next call carries its result.
 */
package unnamed

import ru.talvira.app.api.ApiClient

class FetchSuspendLambda(
    val model: ScreenModel,
    ul: CoroutineContinuation?,
    val kind: Int
) : CoroutineLambda(2, ul), Function2<Any?, Any?, Any?> {

    var state: Int = 0

    override fun create(o: Any?, ul: CoroutineContinuation): CoroutineContinuation {
        val model = this.model
        when (kind) {
            0 -> return FetchSuspendLambda(model, ul, 0)
            else -> return FetchSuspendLambda(model, ul, 1)
        }
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        val scope = o as CoroutineScopeRef
        val ul = o1 as CoroutineContinuation
        when (kind) {
            0 -> return (create(scope, ul) as FetchSuspendLambda).invokeSuspend(Unit)
            else -> return (create(scope, ul) as FetchSuspendLambda).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(o: Any?): Any? {
        var result = o
        when (kind) {
            0 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val label = this.state
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.checkResult(result)
                    } else {
                        // Any label other than 0 or 1 is reported as an illegal state, and null is
                        // returned.
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultChecks.checkResult(result)
                    val client: ApiClient = AppComponents.apiClient()
                    // The label is set before the call, so a request that suspends resumes in the
                    // label 1 branch, which only checks the result and returns it.
                    this.state = 1
                    result = client.fetchOverview(this)
                    // The suspended marker is returned as is, so the caller knows to wait for
                    // resumption.
                    if (result === suspended) {
                        result = suspended
                    }
                }
                return result
            }
            else -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val label = this.state
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.checkResult(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultChecks.checkResult(result)
                    val client: ApiClient = AppComponents.apiClient()
                    this.state = 1
                    result = client.fetchStatus(this)
                    if (result === suspended) {
                        result = suspended
                    }
                }
                return result
            }
        }
    }
}
