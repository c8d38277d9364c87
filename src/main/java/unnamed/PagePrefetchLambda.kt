/*
 * Runs one of three suspending calls against pager, chosen by mode, and returns Unit once the call
 * finishes or is skipped. Mode 0 calls lw7.b with the index one below state.s(), and mode 1 calls
 * it with the index one above. Mode 2 calls lw7.r with fb7.Default and a fresh m30. resumePoint is
 * set to 1 before each call, so a suspended call resumes into the branch that only checks the
 * result.
 */
package unnamed

import kotlin.ResultKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlinx.coroutines.CoroutineScope

class PagePrefetchLambda(val pager: tz2, completion: Continuation<Any?>?, val mode: Int) :
    SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    // Coroutine label: 0 before the first run, 1 after resuming from the scroll call.
    var resumePoint = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (mode) {
        // Each copy starts with resumePoint 0, and any mode other than 0 or 1 becomes 2.
        0 -> PagePrefetchLambda(pager, completion as Continuation<Any?>, 0)
        1 -> PagePrefetchLambda(pager, completion as Continuation<Any?>, 1)
        else -> PagePrefetchLambda(pager, completion as Continuation<Any?>, 2)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Continuation<*>) as PagePrefetchLambda).invokeSuspend(Unit)

    public override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (resumePoint) {
            0 -> {
                ResultKt.throwOnFailure(result)
                when (mode) {
                    0 -> {
                        val state = pager.d_2
                        resumePoint = 1
                        // Skipped when the index would be negative: with s() at 0, -1 fails the
                        // check, no call is made and Unit is returned at once.
                        if (state.s() - 1 >= 0 && lw7.b(pager, state.s() - 1, null, this, 6) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        val state2 = pager.d_2
                        resumePoint = 1
                        // With s() at 4 and pager.l() at 5, 5 is not below 5, so no call is made
                        // and Unit is returned.
                        if (state2.s() + 1 < pager.l() && lw7.b(pager, state2.s() + 1, null, this, 6) === suspended) {
                            return suspended
                        }
                    }
                    else -> {
                        resumePoint = 1
                        if (lw7.r(pager, fb7.Default, m30(2, null, 1), this) === suspended) {
                            return suspended
                        }
                    }
                }
            }
            // After a resume the scroll's result is only passed to ResultKt.d and then dropped. Unit is
            // returned.
            1 -> ResultKt.throwOnFailure(result)
            else -> {
                o10.k("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }
}
