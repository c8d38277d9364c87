/*
 * Runs one of two suspend calls on the owner's AndroidComposeView as a two-state coroutine, with
 * index choosing the call. invoke builds a fresh instance through create, so each run starts at
 * label 0. invokeSuspend makes the call and passes the suspension marker back if the call
 * suspends. On resume it only checks the result for failure and then completes with Unit.
 */
package unnamed

import androidx.compose.ui.platform.AndroidComposeView

import kotlin.Unit
import kotlin.jvm.functions.Function2

class DelegatedCoroutine(
    @JvmField val owner: ComposeViewHolder,
    completion: Resumable?,
    @JvmField val index: Int
) : SuspendBlock(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    override fun create(obj: Any?, completion: Resumable?): Resumable = when (index) {
        0 -> DelegatedCoroutine(owner, completion, 0)
        else -> DelegatedCoroutine(owner, completion, 1)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as TaskScope?, p2 as Resumable?) as DelegatedCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(obj: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(obj)
                val a1: AndroidComposeView = owner.view
                // label is set before the call, so a resume after suspension lands in state 1
                // instead of making the call again.
                label = 1
                val result = when (index) {
                    0 -> a1.z.l(this)
                    else -> a1.A.a(this)
                }
                if (result === suspended) {
                    return suspended
                }
            }
            1 -> ResultChecks.throwOnFailure(obj)
            else -> {
                StateErrors.raise("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }
}
