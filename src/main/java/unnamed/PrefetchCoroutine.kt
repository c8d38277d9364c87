/*
 * Coroutine body that fetches one of three RPC results chosen by kind: loaded items, discount
 * counters for "Menu", or new-replies counters. invoke runs a fresh instance from label 0. State 0
 * returns the RPC call's result as is, which is either the value or the suspension marker. State 1
 * returns the resumed value once throwOnFailure has passed.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function2

class PrefetchCoroutine(
    @JvmField val owner: ProfileMenuViewModel,
    completion: Resumable?,
    @JvmField val kind: Int
) : SuspendBlock(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    override fun create(obj: Any?, completion: Resumable?): Resumable = when (kind) {
        0 -> PrefetchCoroutine(owner, completion, 0)
        1 -> PrefetchCoroutine(owner, completion, 1)
        else -> PrefetchCoroutine(owner, completion, 2)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as TaskScope?, p2 as Resumable?) as PrefetchCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(obj: Any?): Any? {
        var result = obj
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val api = ServiceLocator.getRpc()
                // Set before the call so that a resume after suspension enters state 1.
                label = 1
                result = when (kind) {
                    0 -> api.loadItems(this)
                    1 -> api.getDiscountCounters("Menu", this)
                    else -> api.getNewRepliesCounters(this)
                }
            }
            1 -> ResultChecks.throwOnFailure(result)
            else -> {
                StateErrors.raise("call to 'resume' before 'invoke' with coroutine")
                result = null
            }
        }
        return result
    }
}
