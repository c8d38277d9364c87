/*
 * Coroutine state machine that, when invoked with a CoroutineScope, wraps the given state and that
 * scope's context in a ScreenHost and runs the block with it. label 0 starts the block, and label
 * 1 resumes after the block has suspended. create stores the scope in coroutineScope before
 * invokeSuspend reads it, so an instance must come from create or invoke.
 */
package unnamed
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.ResultKt

/** Runs [block] with a [ScreenHost] built from [scope] and the launching coroutine's context. */
class ScopedBlockContinuation(
    val block: Function2<Any?, Any?, Any?>,
    val scope: MutableState<*>,
    completion: Continuation<Any?>?,
    val kind: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0
    /**
     * Filled in only by create; at label 0 it is cast to CoroutineScope, so a null value there
     * fails the cast.
     */
    var coroutineScope: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Both branches build the same continuation except for kind, and any kind other than 0
        // becomes 1.
        val continuation = when (kind) {
            0 -> ScopedBlockContinuation(block, scope, completion as Continuation<Any?>, 0)
            else -> ScopedBlockContinuation(block, scope, completion as Continuation<Any?>, 1)
        }
        continuation.coroutineScope = value
        return continuation
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Continuation<*>) as ScopedBlockContinuation).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val launchScope = this.coroutineScope as CoroutineScope
                val te = ScreenHost(this.scope, launchScope.coroutineContext)
                // label is set before the block runs so that a resume after suspension lands in
                // case 1.
                this.label = 1
                if (this.block.invoke(te, this) === suspended) {
                    return suspended
                }
            }
            // On resume only a failure needs handling; the block's result itself is dropped and
            // Unit is returned.
            1 -> ResultKt.throwOnFailure(result)
            else -> {
                Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }
}
