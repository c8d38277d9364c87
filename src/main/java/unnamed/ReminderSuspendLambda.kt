/*
 * Runs one of several suspendable jobs as a hand-built coroutine state machine: deleting a
 * reminder from a list or details screen, updating a reminder, emitting tokens after a pending
 * job, fetching a rating or a yes/no result, scheduling with a computed offset, and a
 * once-a-second countdown. invoke first calls create, which builds a fresh instance carrying the
 * captured fields plus the launch value, then runs invokeSuspend on that copy with Unit.
 * invokeSuspend branches on stateId, then on label, which records where the last suspension
 * happened so a resumed call continues from there. The untyped primary, secondary and receiver
 * fields hold different objects per block, and receiver also keeps values alive across
 * suspensions.
 */
package unnamed

import android.content.Context
import android.content.Intent
import ru.talvira.api.model.ApiReviewRating
import ru.talvira.app.screens.reminder.ReminderDetailsScreen
import ru.talvira.app.screens.reminder.ReminderListScreen
import ru.talvira.app.utils.reminder.ReminderProcessingService
import kotlin.ResultKt

/**
 * Shared body of several coroutine blocks; [stateId] selects which one runs.
 */
@Suppress("UNCHECKED_CAST")
class ReminderSuspendLambda : SuspendLambdaBase, Function2<Any?, Any?, Any?> {

    /**
     * Resume point within the chosen block: 0 on first entry, set before each suspending call so
     * the next invokeSuspend knows which result it receives; any value a block does not expect
     * goes to Errors.illegalState.
     */
    var label = 0
    /**
     * Picks the block; create copies it into every new instance, and values outside 0 to 12 go
     * through the countdown constructor.
     */
    val stateId: Int
    /**
     * Per block this is the reminder id (1, 2, 3), the argument passed to the captured call (4 to
     * 11), the input to offsetFor (12), the token value (0), or the countdown deadline in epoch
     * milliseconds (13).
     */
    val timestamp: Long
    /**
     * Mutable so create can inject the launch value for blocks 1, 2 and 12 after construction;
     * block 0 also parks its token holder here across a suspension, and block 13 keeps its tick
     * callback here.
     */
    var receiver: Any? = null
    val primary: Any?
    val secondary: Any?

    constructor(
        primary: Any?,
        timestamp: Long,
        secondary: Any?,
        completion: SuspendContinuation?,
        stateId: Int,
    ) : super(2, completion) {
        // Leaves receiver null; callers needing a launch value set it afterwards, as create does
        // for blocks 1, 2 and 12.
        this.stateId = stateId
        this.primary = primary
        this.timestamp = timestamp
        this.secondary = secondary
    }

    constructor(
        receiver: Any?,
        timestamp: Long,
        primary: Any?,
        secondary: Any?,
        completion: SuspendContinuation?,
        stateId: Int,
    ) : super(2, completion) {
        this.stateId = stateId
        this.receiver = receiver
        this.timestamp = timestamp
        this.primary = primary
        this.secondary = secondary
    }

    constructor(
        deadline: Long,
        onTick: Function1<Long, Unit>,
        onFinish: Function0<Unit>,
        ticker: TickerHandle,
        completion: SuspendContinuation?,
    ) : super(2, completion) {
        // Fixes stateId at 13 so the countdown runs; the tick callback goes in receiver, the
        // finish callback in primary and the ticker in secondary.
        this.stateId = 13
        this.timestamp = deadline
        this.receiver = onTick
        this.primary = onFinish
        this.secondary = ticker
    }

    override fun create(value: Any?, completion: SuspendContinuation): SuspendContinuation {
        // Picks the constructor whose field order matches each block's captured values; only
        // blocks 1, 2 and 12 take value, while 0 and 3 to 11 ignore it.
        return when (stateId) {
            2 -> ReminderSuspendLambda(primary, timestamp, secondary, completion, 2).also { it.receiver = value }
            1 -> ReminderSuspendLambda(primary, timestamp, secondary, completion, 1).also { it.receiver = value }
            3 -> ReminderSuspendLambda(receiver, timestamp, primary, secondary, completion, 3)
            4, 5, 6, 7, 8, 9, 10, 11 -> ReminderSuspendLambda(receiver, timestamp, primary, secondary, completion, stateId)
            0 -> ReminderSuspendLambda(primary, timestamp, secondary, completion, 0)
            12 -> ReminderSuspendLambda(primary, timestamp, secondary, completion, 12).also { it.receiver = value }
            else -> ReminderSuspendLambda(
                timestamp,
                receiver as Function1<Long, Unit>,
                primary as Function0<Unit>,
                secondary as TickerHandle,
                completion,
            )
        }
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        // Each call runs on a fresh copy, so this instance stays an unchanged template whose label
        // invoke never advances.
        return (create(value, completion as SuspendContinuation) as ReminderSuspendLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // A callee returning this marker has suspended; the block then returns it unchanged and is
        // resumed later through invokeSuspend with the real result.
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (stateId) {
            2 -> {
                val screen = primary as ReminderListScreen
                // The launch scope injected by create; it may be null.
                val scope = receiver as LaunchScope?
                val response: Any?
                when (label) {
                    0 -> {
                        // Rethrows if the value passed in carries a failure.
                        ResultKt.throwOnFailure(result)
                        val api = ServiceLocator.api()
                        // Keeps the scope in receiver across the suspension; on resume it is read
                        // again at the top of the block.
                        receiver = scope
                        label = 1
                        response = api.deleteReminder(timestamp, this)
                        if (response == suspended) return suspended
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        // On resume the deletion outcome arrives as result.
                        response = result
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Only an explicit true counts as deleted; false and null both lead to the error
                // path below.
                val deleted = response as Boolean?
                if (deleted == true) {
                    val context = secondary as Context
                    val intent = Intent(context, ReminderProcessingService::class.java)
                    intent.putExtra("action", "remove_reminder")
                    intent.putExtra("reminderId", timestamp)
                    // The service is told to remove the reminder before the scope check, so this
                    // happens even when the scope is no longer active.
                    ServiceLauncher.start(context, intent)
                }
                // The screen updates below run only when ScopeChecks reports the scope active.
                if (!ScopeChecks.isActive(scope)) return Unit
                if (deleted != true) {
                    screen.showError()
                    return Unit
                }
                // Success refreshes the list in place.
                screen.reloadReminders()
                return Unit
            }
            1 -> {
                // Same deletion flow as block 2, differing only in the screen type and the final
                // step.
                val screen = primary as ReminderDetailsScreen
                val scope = receiver as LaunchScope?
                val response: Any?
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val api = ServiceLocator.api()
                        receiver = scope
                        label = 1
                        response = api.deleteReminder(timestamp, this)
                        if (response == suspended) return suspended
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        response = result
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val deleted = response as Boolean?
                if (deleted == true) {
                    val context = secondary as Context
                    val intent = Intent(context, ReminderProcessingService::class.java)
                    intent.putExtra("action", "remove_reminder")
                    intent.putExtra("reminderId", timestamp)
                    ServiceLauncher.start(context, intent)
                }
                if (!ScopeChecks.isActive(scope)) return Unit
                if (deleted != true) {
                    screen.showError()
                    return Unit
                }
                // Success leaves the details screen with ScreenCloseMode.Flow instead of
                // reloading.
                screen.goBack(ScreenCloseMode.Flow)
                return Unit
            }
            3 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val api = ServiceLocator.api()
                        val deadlines = primary as ArrayList<*>
                        val notified = secondary as ArrayList<*>
                        label = 1
                        // Returns the update call's value directly: the suspend marker if it
                        // suspends, otherwise its result, which becomes this coroutine's result.
                        return api.updateReminder(timestamp, deadlines, notified, this)
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        // The resumed result is passed through unchanged as the completion value.
                        return result
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            0 -> {
                // Three suspension points in order: await the pending job (label 1), emit a new
                // token (label 2), then emit a holder wrapping that same token (label 3). Trace: a
                // first entry that never suspends runs the await, both emits and returns Unit;
                // resuming with label 2 restores the holder from receiver and goes straight to the
                // second emit.
                val action = secondary as ReminderSyncAction
                val holder: ReminderTokenHolder
                // Label 2 skips the await and the first emit, which already ran.
                if (label == 2) {
                    holder = receiver as ReminderTokenHolder
                    ResultKt.throwOnFailure(result)
                } else {
                    when (label) {
                        0 -> {
                            ResultKt.throwOnFailure(result)
                            val job = primary as PendingJob
                            label = 1
                            if (job.await(this) == suspended) return suspended
                        }
                        1 -> ResultKt.throwOnFailure(result)
                        // Both emits are done, so nothing is left to do.
                        3 -> {
                            ResultKt.throwOnFailure(result)
                            return Unit
                        }
                        else -> {
                            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    val token = ReminderSuspendToken(timestamp)
                    holder = ReminderTokenHolder(token)
                    // Saved in receiver because the second emit still needs it if the first one
                    // suspends.
                    receiver = holder
                    label = 2
                    if (action.emit(token, this) == suspended) return suspended
                }
                // Cleared because no later step reads it.
                receiver = null
                label = 3
                if (action.emit(holder, this) == suspended) return suspended
                return Unit
            }
            // Runs the captured SuspendCall with timestamp; a null rating shows a fixed message
            // with MessageIcon.Nope through the ReviewSection, and a non-null one goes to the
            // ReviewRatingHandler.
            4, 6, 10 -> {
                val response: Any?
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val call = receiver as SuspendCall
                        label = 1
                        response = call.invoke(timestamp, this)
                        if (response == suspended) return suspended
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        response = result
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val rating = response as ApiReviewRating?
                if (rating == null) {
                    (primary as ReviewSection).messages.show(2131952258, MessageIcon.Nope)
                } else {
                    (secondary as ReviewRatingHandler).invoke(rating)
                }
                return Unit
            }
            // Same as blocks 4, 6 and 10, except that a non-null rating is delivered to a
            // ReviewRatingListener.
            5, 7, 11 -> {
                val response: Any?
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val call = receiver as SuspendCall
                        label = 1
                        response = call.invoke(timestamp, this)
                        if (response == suspended) return suspended
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        response = result
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val rating = response as ApiReviewRating?
                if (rating == null) {
                    (primary as ReviewSection).messages.show(2131952258, MessageIcon.Nope)
                } else {
                    (secondary as ReviewRatingListener).invoke(rating)
                }
                return Unit
            }
            // Same call pattern, but the result is three-way: null and false show different
            // messages, and only true runs the SuccessAction.
            8 -> {
                val messages = (primary as ReviewSection).messages
                val response: Any?
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val call = receiver as SuspendCall
                        label = 1
                        response = call.invoke(timestamp, this)
                        if (response == suspended) return suspended
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        response = result
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The null case shows the same message as a missing rating in blocks 4 to 7, 10
                // and 11.
                when (response as Boolean?) {
                    null -> messages.show(2131952258, MessageIcon.Nope)
                    false -> messages.show(2131952359, MessageIcon.Nope)
                    true -> (secondary as SuccessAction).invoke()
                }
                return Unit
            }
            // Like block 8, with its own false message and a CompletionAction on true.
            9 -> {
                val messages = (primary as ReviewSection).messages
                val response: Any?
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val call = receiver as SuspendCall
                        label = 1
                        response = call.invoke(timestamp, this)
                        if (response == suspended) return suspended
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        response = result
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                when (response as Boolean?) {
                    null -> messages.show(2131952258, MessageIcon.Nope)
                    false -> messages.show(2131952360, MessageIcon.Nope)
                    true -> (secondary as CompletionAction).invoke()
                }
                return Unit
            }
            12 -> {
                // Gets a delay from the dispatcher for timestamp, then hands a SchedulerBlock
                // built from the context holder, dispatcher and scheduler scope to
                // TimeoutHelper.runWithDefaults; once that call finishes, with or without
                // suspending, the block returns Unit.
                val idleAlarmScheduler = primary as Dispatcher
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val delayObject = receiver as ReminderSchedulerScope?
                        val delay = idleAlarmScheduler.offsetFor(timestamp)
                        val activityToken = secondary as ReminderContextHolder?
                        val block = SchedulerBlock(activityToken, idleAlarmScheduler, delayObject, 6)
                        label = 1
                        if (TimeoutHelper.runWithDefaults(delay, null, block, this, 12) == suspended) return suspended
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            else -> {
                // Both labels read the clock, label 0 on first entry and label 1 after each
                // resumed delay, so remaining is measured against real time rather than summed
                // waits.
                var startMillis: Long
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        startMillis = System.currentTimeMillis()
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        startMillis = System.currentTimeMillis()
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                while (true) {
                    val remaining = timestamp - startMillis
                    // At or past the deadline the finish callback runs, then the ticker is
                    // stopped; no tick is sent for this final pass.
                    if (remaining <= 0L) {
                        (primary as Function0<*>).invoke()
                        (secondary as TickerHandle).stop()
                        return Unit
                    }
                    // Ticks once a second; the first wait covers only the sub-second remainder.
                    var step = 1000L
                    // Example: with 2500 ms left it ticks 2500 and waits 500; then about 2000 is
                    // left and it waits 1000, then about 1000 and waits 1000, then it finishes. If
                    // a wait overshoots and 1998 is left, the next wait is 998, pulling ticks back
                    // onto whole seconds before the deadline.
                    val partialStep = remaining % 1000L
                    if (partialStep != 0L) {
                        step = partialStep
                    }
                    val stepDuration = DurationMath.fromUnits(step, TimeUnitKind.MILLISECONDS)
                    (receiver as Function1<Long, *>).invoke(remaining)
                    label = 1
                    if (DurationUnits.delay(stepDuration, this) == suspended) return suspended
                    // Reached only when delay returned without suspending; the resumed path reads
                    // the clock under label 1 instead.
                    startMillis = System.currentTimeMillis()
                }
            }
        }
    }
}
