/*
 * Coroutine body whose work depends on mode. Mode 0 awaits CartController.rebuildShortcuts for the
 * view model. Any other mode logs and stores the current time, in microseconds since the epoch, as
 * the last-read notification timeline in the view model's settings. When the data component has a
 * session token, it also calls checkEmailExists on the RPC client. create and invoke build a fresh
 * instance with the same mode for each start, and invokeSuspend steps through suspendLabel.
 */
package unnamed

import android.util.Log
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlin.jvm.functions.Function2
import ru.talvira.app.api.ApiClient
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.intrinsics.CoroutineSingletons

class TimelineReadUpdater(@JvmField val viewModel: CartController, completion: Continuation<*>?, @JvmField val mode: Int) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope2, Continuation<Unit>, Any?> { 
    /**
     * Starts at 0 and is set to 1 once the suspending call has started. Resuming at 1 finishes
     * with Unit; any other value is reported as an illegal resume.
     */
    @JvmField var suspendLabel = 0
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> = when(mode) {
       0 -> TimelineReadUpdater(viewModel, completion, 0)
       else -> TimelineReadUpdater(viewModel, completion, 1)
    }
    override fun invoke(scope: CoroutineScope2, completion: Continuation<Unit>): Any? = when(mode) {
       0 -> (create(scope, completion) as TimelineReadUpdater).invokeSuspend(Unit)
       else -> (create(scope, completion) as TimelineReadUpdater).invokeSuspend(Unit)
    }
    override fun invokeSuspend(result: Any?): Any? {
        when (mode) {
            0 -> {
                val suspended: CoroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
                when (suspendLabel) {
                    0 -> { 
                        // The label is set before the call, so a suspended call resumes in case 1
                        // and returns Unit without repeating the work.
                        suspendLabel = 1
                        val rebuildShortcuts: Any? = CartController.rebuildShortcuts(viewModel, null, this)
                        if (rebuildShortcuts === suspended) {
                            return suspended
                        }
                    }
                    1 -> { }
                    else -> {
                        throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            else -> {
                val suspended: CoroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
                when (suspendLabel) {
                    0 -> { 
                        Log.v("MainViewModel", "Update last read timeline")
                        val settings: HistoryRepository = CartController.getSettings(viewModel)
                        // Whole microseconds from Instant.EPOCH to now. For example, one second
                        // after the epoch gives 1000000.
                        val between: Long = ChronoUnit.MICROS.between(Instant.EPOCH, Instant.now())
                        (settings as AppComponent).setLastReadNotificationTimeline(between)
                        // Without a session token no network call is made, and the coroutine
                        // completes at once with Unit.
                        if ((ServiceLocator.getData() as AppComponent).hasSessionToken()) {
                            val api: ApiClient = ServiceLocator.getRpc()
                            suspendLabel = 1
                            val checkEmailExists: Any? = api.checkEmailExists(this)
                            if (checkEmailExists === suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> { }
                    else -> {
                        throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
        }
    }
}
