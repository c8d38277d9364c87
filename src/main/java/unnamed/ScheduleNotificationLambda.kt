/*
 * Reports a scheduled push event for id and time to the server as a coroutine body, then logs it,
 * with kind choosing both the Event.PushType and the log text. invoke builds a fresh copy through
 * create and runs its first step. Label 0 starts trackClientPush; if that suspends, the step
 * returns COROUTINE_SUSPENDED and a later resume enters with label 1. The log line is written only
 * after the request finishes without an exception.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.util.Log
import java.time.Instant
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import ru.talvira.app.App
import ru.talvira.app.MainViewModel
import ru.talvira.app.utils.Event

/**
 * Sends a scheduled notification event for [id] at [time] to the server.
 * [kind] selects the event: 0 abandoned cart, 1 last seen product, otherwise please return.
 */
internal class ScheduleNotificationLambda(
    val owner: MainViewModel,
    val id: String,
    val time: Instant,
    completion: Continuation<Any?>?,
    val kind: Int,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * 0 before the first run, 1 once the request has been started; any other value is a misuse and
     * throws below.
     */
    var label = 0

    public override fun invokeSuspend(suspendResult: Result<Any?>): Any? {
        val event = when (kind) {
            0 -> Event.PushType.AbandonedCart
            1 -> Event.PushType.MedicamentViewed
            else -> Event.PushType.PleaseReturn
        }
        val message = when (kind) {
            0 -> "Schedule card filled notification sent to server [id: "
            1 -> "Schedule last product seen notification sent to server [id: "
            else -> "Schedule please return notification sent to server [id: "
        }
        val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                // Rethrows any failure handed in when the coroutine starts.
                suspendResult.getOrThrow()
                val rpc = App.rpc
                // Set before the request starts, so that a resume after suspension takes the label
                // 1 branch.
                this.label = 1
                val request: suspend () -> Any? = { rpc.trackClientPush(id, event.eventName, time) }
                // If the request finishes without suspending, control falls through to the log at
                // once.
                if (request.startCoroutineUninterceptedOrReturn(this) === coroutineSingletons) {
                    return coroutineSingletons
                }
            }
            1 -> {
                // Rethrows a failure from the request, so the log line is skipped.
                suspendResult.getOrThrow()
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        Log.d("MainViewModel", message + id + "] at " + time)
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(scope: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Copies the fields into a new instance bound to the given completion, so each run starts
        // at label 0.
        return ScheduleNotificationLambda(
            this.owner,
            this.id,
            this.time,
            completion as Continuation<Any?>,
            this.kind
        ) as Continuation<Unit>
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
        return (create(scope, completion) as ScheduleNotificationLambda).invokeSuspend(Result.success(Unit))
    }
}
