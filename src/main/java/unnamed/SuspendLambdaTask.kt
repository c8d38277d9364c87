/*
 * Runs one of two suspendable bodies as a resumable state machine: kind 0 passes a scope and the
 * owner to ScreenReloader.reload, and any other kind asks an ActionHolder2 whether it is already
 * in a transaction and, if not, runs a kind-0 task inside an IMMEDIATE transaction. invoke goes
 * through create for a fresh task holding the argument, then starts invokeSuspend; each suspension
 * records label so the next resume continues at the right step.
 */
package unnamed

import android.database.SQLException

class SuspendLambdaTask(
    @JvmField val owner: ScreenReloader,
    completion: ContinuationHandle?,
    @JvmField val kind: Int
) : CoroutineLambda(2, completion), Function2<Any?, Any?, Any?> {

    // Resume point of the state machine
    @JvmField
    var label: Int = 0

    /**
     * Argument given to create; kind 1 keeps the holder here across its first suspension, then
     * clears it.
     */
    @JvmField
    var capturedArgument: Any? = null

    /**
     * Builds a fresh task with the same owner, so kind 0 stays 0 and every other kind becomes 1.
     */
    override fun create(value: Any?, completion: ContinuationHandle): ContinuationHandle {
        val kind = this.kind
        val owner = this.owner
        when (kind) {
            0 -> {
                val task = SuspendLambdaTask(owner, completion, 0)
                task.capturedArgument = value
                return task
            }
            else -> {
                val task = SuspendLambdaTask(owner, completion, 1)
                task.capturedArgument = value
                return task
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> return (create(p1 as ScopeValue, p2 as ContinuationHandle) as SuspendLambdaTask).invokeSuspend(Unit)
            else -> return (create(p1 as ActionHolder2, p2 as ContinuationHandle) as SuspendLambdaTask).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val kind = this.kind
        val owner = this.owner
        var value = result
        when (kind) {
            0 -> {
                val suspended = CoroutineSignal.COROUTINE_SUSPENDED
                val label = this.label
                // Label 1 means reload suspended earlier and has now resumed with its result,
                // which is returned after the failure check; any other label is reported as an
                // illegal state.
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwIfFailure(value)
                    } else {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    ResultChecks.throwIfFailure(value)
                    val scope = this.capturedArgument as ScopeValue
                    // label is set before calling reload so a resume after suspension takes the
                    // label 1 branch.
                    this.label = 1
                    value = ScreenReloader.reload(owner, scope, this)
                    if (value === suspended) {
                        value = suspended
                    }
                }
                return value
            }
            else -> {
                val suspended = CoroutineSignal.COROUTINE_SUSPENDED
                val label = this.label
                val holder: ActionHolder2
                when (label) {
                    0 -> {
                        ResultChecks.throwIfFailure(value)
                        holder = this.capturedArgument as ActionHolder2
                        this.capturedArgument = holder
                        this.label = 1
                        // Either the Boolean answer or the suspension marker; a resume then
                        // re-enters at label 1 with the answer.
                        value = holder.isInTransaction(this)
                        if (value === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        holder = this.capturedArgument as ActionHolder2
                        ResultChecks.throwIfFailure(value)
                    }
                    // Resumed after the transaction finished: an SQLException raised while
                    // checking the result yields an empty set instead of propagating.
                    2 -> {
                        try {
                            ResultChecks.throwIfFailure(value)
                        } catch (e: SQLException) {
                            return emptySet<Any?>()
                        }
                        return value as Set<*>?
                    }
                    else -> {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Already inside a transaction: nothing to do
                if (value as Boolean) {
                    return emptySet<Any?>()
                }
                try {
                    // Kind-0 task with no completion and nothing captured is handed to
                    // withTransaction as the body to run.
                    val task = SuspendLambdaTask(owner, null, 0)
                    // holder is no longer needed after this step, so the reference is dropped
                    // before suspending.
                    this.capturedArgument = null
                    this.label = 2
                    value = holder.withTransaction(TransactionMode.IMMEDIATE, task, this)
                    if (value === suspended) {
                        return suspended
                    }
                } catch (e: SQLException) {
                    return emptySet<Any?>()
                }
                return value as Set<*>?
            }
        }
    }
}
