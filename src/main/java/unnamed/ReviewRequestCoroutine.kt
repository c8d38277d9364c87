/*
 * Runs one of two MainUI actions as a two-argument suspend lambda chosen by variant: 0 logs and
 * runs the SuspendAction2 held in MainUI's contentLazy, any other value runs MainUI.runCoroutine.
 * invoke builds a fresh instance through create and starts it with invokeSuspend. invokeSuspend
 * moves label from 0 to 1 around the one suspension point.
 */
package unnamed

import android.util.Log
import kotlin.jvm.functions.Function2
import ru.talvira.app.MainUI
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.ResultKt

// Variant 0 asks for an app review, any other variant runs MainUI's coroutine.
class ReviewRequestCoroutine(val mainUi: MainUI, completion: Continuation<Any?>?, val variant: Int): SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Resume point: 0 before the action starts, 1 after it was called; any other value is rejected
     * with an illegal-state error.
     */
    var label = 0

    /**
     * The value is ignored, and any nonzero variant becomes 1, so variant 5 gives a copy that
     * still takes the runCoroutine branch.
     */
    override fun create(value: Any?, ul: Continuation<Any?>): Continuation<Any?> {
        return when (variant) {
            0 -> ReviewRequestCoroutine(mainUi, ul,0)
            else-> ReviewRequestCoroutine(mainUi, ul,1)
        }
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        // The casts are unchecked, so a completion that is not a Continuation throws
        // ClassCastException.
        val gn = scope as CoroutineScope
        val ul = completion as Continuation<Any?>

        return when (variant) {
            0 -> (create(gn, ul) as ReviewRequestCoroutine).invokeSuspend(Unit)
            else-> (create(gn, ul) as ReviewRequestCoroutine).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (variant) {
            0 -> {
                val hn = CoroutineSingletons.COROUTINE_SUSPENDED
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        TaskDispatcher2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }

                    // A failed result from the action is rethrown here; success completes with
                    // Unit.
                    ResultKt.throwOnFailure(result)

                } else {
                    ResultKt.throwOnFailure(result)
                    Log.d("MainUI", "Ask for review")
                    val value = mainUi.contentLazy.value as SuspendAction2
                    // Set before the call so that a resume after suspension enters the label 1
                    // branch instead of running the action again.
                    label = 1
                    if (value.run(this) == hn) return hn
                }
                return Unit
            }

            else -> {
                val hn = CoroutineSingletons.COROUTINE_SUSPENDED
                val currentLabel = label
                if (currentLabel != 0) {

                    if (currentLabel != 1) {
                        TaskDispatcher2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }

                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    label = 1
                    if (MainUI.runCoroutine(mainUi, null, this, 3) == hn) return hn
                }
                return Unit
            }
        }
    }
}
