package unnamed

import android.util.Log

import androidx.compose.material.ripple.RippleNode

import io.sentry.android.core.SentryLogcatAdapter

import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.concurrent.atomic.AtomicInteger

import org.json.JSONException
import org.json.JSONObject

import ru.talvira.api.model.ApiNewRepliesCounters
import ru.talvira.api.model.ApiProductReminder
import ru.talvira.api.model.ApiProfileUpdate
import ru.talvira.api.model.ApiPromotion
import ru.talvira.api.model.ApiReminderScheduleProgressItem
import ru.talvira.api.model.Call
import ru.talvira.app.api.ApiClient
import ru.talvira.app.model.local.Text
import ru.talvira.app.model.local.TextCollapser
import ru.talvira.app.model.storable.AppToken
import ru.talvira.app.model.storable.ReviewCounts
import ru.talvira.app.screens.profile.UserReviewsScreen
import ru.talvira.app.screens.reminder.ReminderDetailsScreen
import ru.talvira.app.screens.reminder.ReminderListScreen
import ru.talvira.app.screens.reminder.ReminderProductSelectScreen
import kotlin.ResultKt as ResultUtils

/**
 * Several suspend lambda bodies merged into one class; [caseIndex] selects the body that runs.
 */
class SuspendLambdaWorker : SuspendLambdaBase, (Any?, Any?) -> Any? {

    /**
     * Resume point. 0 means not started, 1 or 2 means resuming after that suspension, and any
     * other value fails.
     */
    @JvmField
    var label: Int = 0

    /**
     * Fixed per instance. Values not listed in create run as case 29.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Mutable because several bodies reuse it to carry a scope, a handler or an iterator across a
     * suspension, or clear it to drop a reference.
     */
    @JvmField
    var first: Any? = null

    @JvmField
    val second: Any?

    constructor(first: Any?, second: Any?, completion: ContinuationHandle?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.first = first
        this.second = second
    }

    /**
     * Leaves first null; create fills it afterwards for the cases that read the invoke argument.
     */
    constructor(second: Any?, completion: ContinuationHandle?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.second = second
    }

    /**
     * Case 6 only: the time string goes into second and the screen into first.
     */
    constructor(time: String, screen: ReminderDetailsScreen, completion: ContinuationHandle?) : super(2, completion) {
        caseIndex = 6
        second = time
        first = screen
    }

    /**
     * The completion callback held in second runs exactly once, whether the refresh succeeds,
     * throws, or yields a value of the wrong type. It does not run while the body is only
     * suspended.
     */
    private fun invokeWithCleanup(result: Any?): Any? {
        val onComplete = second as () -> Any?
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        var value = result
        if (label != 0) {
            if (label != 1) {
                StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            try {
                ResultUtils.throwOnFailure(value)
            } catch (e: Throwable) {
                onComplete()
                throw e
            }
        } else {
            ResultUtils.throwOnFailure(value)
            try {
                val invalidation = first as TableInvalidation
                label = 1
                value = invalidation.refresh(this)
                if (value === suspended) {
                    return suspended
                }
            } catch (e: Throwable) {
                onComplete()
                throw e
            }
        }
        try {
            // The refresh result must be a Set; any other value throws, and the callback still
            // runs before the error leaves.
            value as Set<*>
        } catch (e: Throwable) {
            onComplete()
            throw e
        }
        onComplete()
        return Unit
    }

    private fun collectFlow(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        var outcome = result
        if (label != 0) {
            if (label != 1) {
                StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultUtils.throwOnFailure(outcome)
        } else {
            ResultUtils.throwOnFailure(outcome)
            val block = first as (Any?) -> Any?
            label = 1
            outcome = block.invoke(this)
            if (outcome === suspended) {
                return suspended
            }
        }
        // The block's outcome, or the value it resumes with, completes the deferred result held in
        // second.
        TaskResults.complete(outcome as TaskOutcome, second as DeferredResult)
        return Unit
    }

    override fun create(value: Any?, completion: ContinuationHandle): ContinuationHandle {
        return when (caseIndex) {
            // These cases keep both captured values and ignore the invoke argument.
            0, 1, 3, 4, 5, 11, 12, 15, 16, 17, 19, 20, 21, 22, 24, 25, 26, 28 ->
                SuspendLambdaWorker(first, second, completion, caseIndex)

            // Case 6 stores its time and screen the other way round, so the values are swapped
            // back through the dedicated constructor.
            6 -> SuspendLambdaWorker(second as String, first as ReminderDetailsScreen, completion)

            18, 23 -> SuspendLambdaWorker(second, completion, caseIndex)

            // These cases and the default receive the invoke argument in first, usually a scope or
            // an event.
            2, 7, 8, 9, 10, 13, 14, 27 -> SuspendLambdaWorker(second, completion, caseIndex).also { it.first = value }

            else -> SuspendLambdaWorker(second, completion, 29).also { it.first = value }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // A fresh instance per call makes every invocation start at label 0 with its own state;
        // the initial result is Unit.
        return (create(p1, p2 as ContinuationHandle) as SuspendLambdaWorker).invokeSuspend(Unit)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        return when (caseIndex) {
            0 -> {
                if (label != 0) {
                    if (label != 1) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val api = ServiceLocator.api()
                    val value = second as String
                    label = 1
                    if (api.getDeliveryPaymentLimit(api.session.current(), this, value) === suspended) {
                        return suspended
                    }
                }
                Unit
            }

            1 -> {
                if (label != 0) {
                    if (label != 1) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val images = ServiceLocator.image()
                    val image = (second as ApiPromotion).image
                    label = 1
                    if (images.preload(ImageCachePolicy.DEFAULT, image, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }

            2 -> {
                if (label != 0) {
                    if (label != 1) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val event = first as ReviewEvent
                    val handler = second as ReviewEventHandler
                    label = 1
                    val handled = when (event) {
                        is ReviewEventPrimary -> handler.handlePrimary(event, this)

                        is ReviewEventA -> handler.handleA(event, this)

                        is ReviewEventB -> handler.handleB(event, this)

                        is ReviewEventC -> handler.handleC(event, this)
                    }
                    if (handled === suspended) {
                        return suspended
                    }
                }
                Unit
            }

            3 -> {
                val item = second
                if (label != 0) {
                    if (label != 1) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    Log.d("CXCP", "PruningProcessingQueue: Processing $item")
                    // The item is handed to the holder's processor, and this body waits until the
                    // processor finishes with it.
                    val processor = (first as OrderScreenHolder).processor as SuspendLambdaWorker
                    label = 1
                    if (processor.invoke(item, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }

            4 -> {
                if (label != 0) {
                    if (label == 1) {
                        ResultUtils.throwOnFailure(result)
                        result
                    } else {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val loader = first as ImageLoaderImpl
                    val request = second as ImageLoadRequest
                    label = 1
                    // The loader's result is returned as is: either the suspension marker or the
                    // loaded value. On resume, the resumed value is returned.
                    loader.execute(request, 1, this)
                }
            }

            5 -> {
                val progressItem = first as ApiReminderScheduleProgressItem
                val screen = second as ReminderDetailsScreen
                val reminder: ApiProductReminder?
                if (label == 0) {
                    ResultUtils.throwOnFailure(result)
                    // A completed entry is reverted and resumes at label 1; an open one is
                    // reloaded and resumes at label 2. Both paths bind the returned reminder the
                    // same way.
                    if (progressItem.completed) {
                        val api = ServiceLocator.api()
                        val id = screen.reminderId
                        val dateTime = progressItem.dateTime
                        label = 1
                        val loaded = api.revertScheduleProgress(id, dateTime, this)
                        if (loaded === suspended) {
                            return suspended
                        }
                        reminder = loaded as ApiProductReminder?
                    } else {
                        val api = ServiceLocator.api()
                        val id = screen.reminderId
                        val dateTime = progressItem.dateTime
                        label = 2
                        val loaded = api.loadReminder(id, dateTime, this)
                        if (loaded === suspended) {
                            return suspended
                        }
                        reminder = loaded as ApiProductReminder?
                    }
                } else if (label != 1) {
                    if (label != 2) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                    reminder = result as ApiProductReminder?
                } else {
                    ResultUtils.throwOnFailure(result)
                    reminder = result as ApiProductReminder?
                }
                // A null reminder means the request failed, and nothing is bound.
                if (reminder == null) {
                    screen.onLoadFailed()
                } else {
                    screen.bindReminder(reminder)
                    screen.bindProgress(reminder)
                }
                Unit
            }

            6 -> {
                val screen = first as ReminderDetailsScreen
                val loaded: Any?
                if (label != 0) {
                    if (label != 1) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                    loaded = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    // The string must be an ISO local date-time without an offset. It is read as
                    // UTC, not in the device zone, and malformed text throws before any request is
                    // made.
                    val time = LocalDateTime.parse(second as String).atZone(ZoneOffset.UTC)
                    val api = ServiceLocator.api()
                    val id = screen.reminderId
                    label = 1
                    loaded = api.loadReminder(id, time, this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                val reminder = loaded as ApiProductReminder?
                if (reminder == null) {
                    screen.onLoadFailed()
                } else {
                    screen.bindReminder(reminder)
                    screen.bindProgress(reminder)
                }
                Unit
            }

            7 -> {
                val screen = second as ReminderDetailsScreen
                val scope = first as CoroutineScopeHandle
                val loaded: Any?
                if (label != 0) {
                    if (label != 1) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                    loaded = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    // An id of 0 means no reminder to load. The error status is shown and no
                    // request is sent.
                    if (screen.reminderId == 0L) {
                        screen.showStatus(CancelReason.Error)
                        return Unit
                    }
                    val api = ServiceLocator.api()
                    val id = screen.reminderId
                    // The scope is kept so that, after resuming, UI updates are skipped once the
                    // scope is no longer active.
                    first = scope
                    label = 1
                    loaded = api.getProductReminder(id, this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                val reminder = loaded as ApiProductReminder?
                if (!CoroutineScopes.isActive(scope)) {
                    Unit
                } else if (reminder == null) {
                    screen.onLoadFailed()
                    screen.showStatus(CancelReason.Error)
                    Unit
                } else {
                    screen.setParams(Pair("product_id", reminder.product.productId))
                    screen.bindReminder(reminder)
                    val pendingTime = screen.searchQuery
                    if (pendingTime != null) {
                        // Only the time of day is compared with the schedule, so an entry at 08:00
                        // matches a pending value at 08:00 on any date.
                        val time = LocalDateTime.parse(pendingTime).toLocalTime()
                        val item = reminder.schedule.firstOrNull { it.time == time }
                        val parts = CartItemsBuilder.create()
                        // The dose line and its trailing space are added only when a schedule
                        // entry matches; the rule title is appended whenever it exists.
                        if (item != null) {
                            parts.add(Text.resource(2131953809, NumberFormats.formatCount(item.count)))
                            parts.add(Text.direct(" "))
                        }
                        val ruleTitle = reminder.medicationRule.title
                        if (ruleTitle != null) {
                            parts.add(Text.direct(ruleTitle))
                        }
                        val description = TextCollapser.combineList(CartItemsBuilder.build(parts))
                        BottomSheetDialogs.showConfirmation(
                            screen,
                            Text.resource(2131953409, reminder.product.title),
                            description,
                            Text.resource(2131953408),
                            Text.resource(2131952173),
                            SwitchCallback(0, screen, pendingTime),
                            48
                        )
                        // Cleared after the dialog is shown, so a later reload does not open it
                        // again.
                        screen.searchQuery = null
                    }
                    Unit
                }
            }

            8 -> {
                val screen = second as ReminderListScreen
                val scope = first as CoroutineScopeHandle
                val loaded: Any?
                if (label != 0) {
                    if (label != 1) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                    loaded = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    val api = ServiceLocator.api()
                    first = scope
                    label = 1
                    loaded = api.loadAll(this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                val reminders = loaded as List<Nothing>?
                if (!CoroutineScopes.isActive(scope)) {
                    Unit
                } else if (reminders == null) {
                    screen.onLoadFailed()
                    Unit
                } else {
                    // The summaries are stored and the follow-up task is started before the list
                    // is shown.
                    screen.summaries = reminders
                    val block = SuspendBlock(screen, reminders, null, 27)
                    CoroutineBuilders.startTask(screen.viewScope(), block)
                    screen.showReminders()
                    Unit
                }
            }

            9 -> {
                val screen = second as ReminderProductSelectScreen
                val scope = first as CoroutineScopeHandle
                if (label != 0) {
                    if (label != 1) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    first = scope
                    label = 1
                    if (screen.loadProducts(this) === suspended) {
                        return suspended
                    }
                }
                if (CoroutineScopes.isActive(scope)) {
                    // The progress indicator is hidden only while the view still exists.
                    if (screen.view != null) {
                        screen.showProgress(false)
                    }
                }
                Unit
            }

            10 -> {
                val config = second as LoggerConfig
                if (label != 0) {
                    if (label != 1) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val settings = first as JSONObject
                    Log.d("FirebaseSessions", "Fetched settings: $settings")
                    var sessionsEnabled: Boolean? = null
                    var samplingRate: Double? = null
                    var sessionTimeoutSeconds: Int? = null
                    var cacheDuration: Int? = null
                    // Every setting missing from the response stays null, and the snapshot records
                    // it that way.
                    if (settings.has("app_quality")) {
                        val appQuality = settings.get("app_quality") as JSONObject
                        // values parsed before a failure are kept
                        try {
                            sessionsEnabled = if (appQuality.has("sessions_enabled")) {
                                appQuality.get("sessions_enabled") as Boolean
                            } else {
                                null
                            }
                            samplingRate = if (appQuality.has("sampling_rate")) {
                                appQuality.get("sampling_rate") as Double
                            } else {
                                null
                            }
                            sessionTimeoutSeconds = if (appQuality.has("session_timeout_seconds")) {
                                appQuality.get("session_timeout_seconds") as Int
                            } else {
                                null
                            }
                            if (appQuality.has("cache_duration")) {
                                cacheDuration = appQuality.get("cache_duration") as Int
                            }
                        } catch (e: JSONException) {
                            LogCalls.consume(
                                SentryLogcatAdapter.e(
                                    "FirebaseSessions",
                                    "Error parsing the configs remotely fetched: ",
                                    e
                                )
                            )
                        }
                    }
                    val store = config.store
                    // A missing cache duration falls back to the default. The snapshot is stamped
                    // with the current time.
                    val duration = cacheDuration ?: LoggerConfig.DEFAULT_CACHE_DURATION
                    val now = TimeSource.currentTime().millis
                    val snapshot = ConfigSnapshot(sessionsEnabled, samplingRate, sessionTimeoutSeconds, duration, now)
                    label = 1
                    if (store.update(snapshot, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }

            11 -> {
                val repository = first as ShareRepository
                val loaded: Any?
                if (label != 0) {
                    if (label != 1) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                    loaded = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    val api = ServiceLocator.api()
                    val code = second as String
                    label = 1
                    loaded = api.isCodeValid(code, this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                val valid = loaded as Boolean?
                val message = when (valid) {
                    // A null result means the request failed; false means the code was rejected.
                    null -> ErrorPresenterMessage(2131952258)

                    false -> ErrorPresenterMessage(2131951680)

                    true -> SuccessMessage
                }
                repository.result.post(message)
                Unit
            }

            12 -> {
                val controller = first as ReportController
                val formState = controller.formState
                val loaded: Any?
                if (label != 0) {
                    if (label != 1) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                    loaded = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    val send = controller.sendReview
                    val api = ServiceLocator.api()
                    val targetId = controller.targetId
                    val content = second as String
                    label = 1
                    loaded = send.invoke(api, targetId, content, this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                val call = loaded as Call<*>?
                if (call == null) {
                    controller.showError(2131952258)
                } else {
                    val error = call.error
                    if (error != null) {
                        when (error.code) {
                            400 -> {
                                // only the first field error is reported
                                val fieldError = error.errors.firstOrNull()
                                // A form error for the content field is shown on the form itself;
                                // any other field gets a message instead.
                                if (fieldError != null) {
                                    if (fieldError.field == "content") {
                                        val text = if (fieldError.error == "max") {
                                            // A missing max constraint shows 0 as the limit.
                                            val max = fieldError.constraint?.get("max")?.toInt() ?: 0
                                            Text.resource(2131953490, max)
                                        } else {
                                            Text.resource(2131953489)
                                        }
                                        formState.post(ReviewFormError(null, text))
                                    } else {
                                        controller.showError(2131953481)
                                    }
                                    // Returns early so the generic error after this block is not
                                    // also shown.
                                    return Unit
                                }
                                // A 400 with no field errors falls back to the generic message.
                                controller.showError(2131952258)
                            }

                            403 -> controller.showError(2131953482)

                            404 -> controller.showError(2131953481)

                            else -> controller.showError(2131952258)
                        }
                    } else {
                        formState.post(ReviewSubmitted)
                    }
                }
                Unit
            }

            13 -> {
                if (label != 0) {
                    if (label == 1) {
                        ResultUtils.throwOnFailure(result)
                        Unit
                    } else {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val scope = first as CoroutineScopeHandle
                    val node = second as RippleNode
                    val interactions = node.o.a
                    val collector = InteractionHandler(14, node, scope)
                    // Collecting never completes normally, so this branch always returns the
                    // suspension marker; the Unit branch is reached only on resume.
                    label = 1
                    // collecting never completes normally
                    interactions.collect(collector, this)
                    suspended
                }
            }

            14 -> {
                if (label != 0) {
                    if (label == 1) {
                        ResultUtils.throwOnFailure(result)
                        result
                    } else {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    // The block runs only inside a transaction context; without one it fails and
                    // the block is never called.
                    if ((first as CoroutineScopeHandle).coroutineContext.get(TransactionElementKey.INSTANCE) != null) {
                        val block = second as (Any?) -> Any?
                        label = 1
                        block.invoke(this)
                    } else {
                        StateErrors.fail("Expected a TransactionElement in the CoroutineContext but none was found.")
                        null
                    }
                }
            }

            15 -> {
                if (label != 0) {
                    if (label != 1) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val flag = first as TimedFlag
                    // An enabled flag reverses both axes; a disabled one passes the delta through
                    // unchanged.
                    val sign = if (flag.enabled) -1.0f else 1.0f
                    val target = (second as SessionRepositoryHolder).scrollTarget
                    // two floats packed into one long, both multiplied by the sign
                    val packed = flag.timestamp
                    val x = Float.fromBits((packed shr 32).toInt()) * sign
                    val y = Float.fromBits((packed and 0xffffffffL).toInt()) * sign
                    // Masking the low half stops a negative y from sign-extending over the bits
                    // that hold x.
                    val offset = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                    label = 1
                    if (target.dispatchDelta(offset, false, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }

            16 -> {
                val holder = first as ApiCategoryHolder
                val profileState = holder.profileState
                val notifier = holder.notifier
                val loaded: Any?
                if (label != 0) {
                    if (label != 1) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                    loaded = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    val api = ServiceLocator.api()
                    val requestId = holder.requestId
                    val value = second as String
                    label = 1
                    val request = ApiSuspendRequest(api, requestId, value, null, 2)
                    loaded = api.runRequest(AccessRestriction.None, request, this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                // Any previous inline error is cleared before the result is handled.
                val call = loaded as Call<*>?
                profileState.post(ProfileState(null))
                if (call == null) {
                    notifier.showMessage(2131952258, DelayMode.Nope)
                } else {
                    val error = call.error
                    if (error != null) {
                        val code = error.code
                        // Codes 400 and 505 show a delayed message, 506 shows inline text, and
                        // every other code shows the generic message. Success navigates back.
                        if (code != 400 && code != 505) {
                            if (code != 506) {
                                notifier.showMessage(2131952258, DelayMode.Nope)
                            } else {
                                profileState.post(ProfileState(Text.resource(2131953677)))
                            }
                        } else {
                            notifier.showMessage(2131952355, DelayMode.Delayed)
                        }
                    } else {
                        notifier.execute(ScreenCommand(ScreenTarget.PREVIOUS))
                    }
                }
                Unit
            }

            17 -> {
                val data = second as SessionData
                val manager = first as SessionManager
                var failure: Exception? = null
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            ResultUtils.throwOnFailure(result)
                            return Unit
                        }
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // A failure reported on resume is caught like one thrown on the first run, and
                    // either one leads to the fallback below.
                    try {
                        ResultUtils.throwOnFailure(result)
                    } catch (e: Exception) {
                        failure = e
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    try {
                        val store = manager.dataStore
                        val action = SessionUpdateAction(manager, null, 1)
                        label = 1
                        if (store.updateData(action, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Exception) {
                        failure = e
                    }
                }
                // Only a failed data-store update triggers the fallback; success ends the body.
                if (failure != null) {
                    Log.d(
                        "FirebaseSessions",
                        "App foregrounded, failed to update data. Message: " + failure.message
                    )
                    // A new session is generated, recorded and broadcast before the fallback
                    // update, which resumes at label 2 and then ends.
                    if (manager.shouldRefresh(data)) {
                        val details = manager.generator.generate(data.sessionDetails)
                        manager.sessionData = data.copy(details, null)
                        val lifecycle = manager.lifecycle
                        CoroutineBuildersKt.launch(
                            CoroutineScopes.create(lifecycle.context),
                            null,
                            null,
                            SessionBroadcast(lifecycle, details, null),
                            3
                        )
                        label = 2
                        if (manager.updateSession(details.sessionId, FallbackMode.FALLBACK, this) === suspended) {
                            return suspended
                        }
                    }
                }
                Unit
            }

            18 -> {
                val counter = second as ReferenceCounter
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultUtils.throwOnFailure(result)
                    } else {
                        val handler = first as ItemHandler
                        ResultUtils.throwOnFailure(result)
                        first = null
                        label = 2
                        if (handler.invoke(result, this) === suspended) {
                            return suspended
                        }
                    }
                    // Resuming at label 2 means the handler finished its item, so that item's
                    // reference is released here, exactly as at the bottom of the loop.
                    if (((counter.references as CountedRef).count as AtomicInteger).decrementAndGet() == 0) {
                        return Unit
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    // The count must still be positive on entry; a body started after the last
                    // reference was released fails instead of reading the queue.
                    if (((counter.references as CountedRef).count as AtomicInteger).get() <= 0) {
                        StateErrors.fail("Check failed.")
                        return null
                    }
                }
                // Each loop pass handles one item; the loop ends only when the reference count
                // reaches zero, and it is left by suspension while waiting on the queue or the
                // handler.
                while (true) {
                    // Cancellation is checked before every receive, so a cancelled scope stops the
                    // loop between items.
                    ContextChecks.ensureActive((counter.scope as CoroutineScopeHandle).coroutineContext)
                    val handler = counter.action as ItemHandler
                    val queue = counter.queue as MessageQueue
                    // The handler is kept in first across the receive suspension, because resuming
                    // at label 1 calls it with the received item.
                    first = handler
                    label = 1
                    val item = queue.receive(this)
                    if (item === suspended) {
                        break
                    }
                    // The handler reference is dropped before it runs, so nothing keeps it alive
                    // once the item is handled.
                    first = null
                    label = 2
                    if (handler.invoke(item, this) === suspended) {
                        break
                    }
                    if (((counter.references as CountedRef).count as AtomicInteger).decrementAndGet() == 0) {
                        return Unit
                    }
                }
                suspended
            }

            19 -> {
                if (label != 0) {
                    if (label != 1) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val events = first as EventStream
                    val info = second as DeliveryInfo
                    val collector = ForwardingCollector(info, 1)
                    label = 1
                    if (events.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }

            20 -> {
                if (label != 0) {
                    if (label != 1) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val animator = (first as ExperimentHolder).animator as FloatAnimator
                    val spec = second as MotionSpec
                    label = 1
                    if (animator.animateTo(0.0f, spec, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }

            21 -> {
                val state = (first as ProfileHolder).state
                val loaded: Any?
                if (label != 0) {
                    if (label != 1) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                    loaded = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    val api = ServiceLocator.api()
                    val value = second as String
                    // Only the seventh field is set; every other field is left null.
                    val update = ApiProfileUpdate(
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        value,
                        null,
                        null,
                        null
                    )
                    label = 1
                    loaded = api.updateProfile(update, this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                val call = loaded as Call<*>?
                if (call == null) {
                    // A null result posts a failure with 0, distinct from the server-error
                    // messages.
                    state.post(UpdateFailed(0))
                } else {
                    val code = call.error?.code
                    state.post(
                        if (code == null) {
                            UpdateSucceeded(true)
                        } else if (code == 503) {
                            // Code 503 has its own message; every other error code gets the
                            // generic one.
                            UpdateFailed(2131952629)
                        } else {
                            UpdateFailed(2131952258)
                        }
                    )
                }
                Unit
            }

            22 -> {
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            ResultUtils.throwOnFailure(result)
                            return Unit
                        }
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val handle = first as CompletionHandle
                    label = 1
                    if (handle.join(this) === suspended) {
                        return suspended
                    }
                }
                // The action runs only after the handle has been joined, so it never overlaps the
                // joined work.
                val action = second as CompletionAction
                label = 2
                if (action.run(this) === suspended) {
                    return suspended
                }
                Unit
            }

            23 -> {
                val iterator: WrapperState
                var hasNext: Any?
                if (label == 1) {
                    iterator = first as WrapperState
                    ResultUtils.throwOnFailure(result)
                    hasNext = result
                } else {
                    if (label != 0) {
                        if (label != 2) {
                            StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        iterator = first as WrapperState
                        ResultUtils.throwOnFailure(result)
                    } else {
                        ResultUtils.throwOnFailure(result)
                        // The jobs are joined one at a time, in the order the queue yields them.
                        iterator = WrapperState((second as AppStateHolder).jobs as MessageQueue)
                    }
                    // The iterator lives in first across suspensions, because both resume points
                    // continue with it.
                    first = iterator
                    label = 1
                    hasNext = iterator.hasNext(this)
                    if (hasNext === suspended) {
                        return suspended
                    }
                }
                while (true) {
                    // Stops when the queue reports no further jobs.
                    if (!(hasNext as Boolean)) {
                        return Unit
                    }
                    val job = iterator.next() as CompletionHandle
                    first = iterator
                    label = 2
                    if (job.join(this) === suspended) {
                        return suspended
                    }
                    first = iterator
                    label = 1
                    hasNext = iterator.hasNext(this)
                    if (hasNext === suspended) {
                        return suspended
                    }
                }
                suspended
            }

            24 -> {
                val experiment = second as ExperimentState
                val holder = first as AppStateHolder
                val preferences = holder.preferences as AppPreferences
                val loaded: Any?
                if (label != 0) {
                    if (label != 1) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                    loaded = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    // An unchanged experiment state is not sent again.
                    if ((preferences.experimentState as ExperimentState?) == experiment) {
                        return Unit
                    }
                    Log.d("TalviraApp", "Track new experiment state: $experiment")
                    val api = holder.api as ApiClient
                    val metricaId = preferences.appToken()?.appMetricaDeviceId
                    val appsflyerId = preferences.appToken()?.appsflyerId
                    val deviceId = preferences.deviceId()
                    val key = experiment.key
                    val variant = experiment.variant
                    label = 1
                    val request = TrackDeviceExperiment(api, metricaId, appsflyerId, deviceId, key, variant, null)
                    loaded = api.runRequest(AccessRestriction.None, request, this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                // The new state is stored only after the server confirms it, so a failed call is
                // sent again the next time.
                val call = loaded as Call<*>?
                if (call != null && call.result == true) {
                    preferences.experimentState = experiment
                    (holder.tracker as ExperimentTracker).refresh()
                }
                Unit
            }

            25 -> {
                val token = second as AppToken?
                val holder = first as AppStateHolder
                val preferences = holder.preferences as AppPreferences
                var loaded: Any? = null
                if (label != 0) {
                    if (label != 1) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultUtils.throwOnFailure(result)
                        loaded = result
                    } catch (e: Exception) {
                        // An error on resume ends the body silently, and the flag stays unset.
                        return Unit
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    // A device already marked as registered is not registered again.
                    if (preferences.deviceRegistered) {
                        return Unit
                    }
                    try {
                        val api = holder.api as ApiClient
                        val fcmToken = token?.fcmToken
                        val hmsToken = token?.hmsToken
                        val metricaId = token?.appMetricaDeviceId
                        val appsflyerId = token?.appsflyerId
                        val deviceId = preferences.deviceId()
                        val installationId = preferences.installationId()
                        val regionId = preferences.regionId
                        label = 1
                        val request = RegisterDeviceRequest(
                            api,
                            fcmToken,
                            hmsToken,
                            metricaId,
                            appsflyerId,
                            deviceId,
                            installationId,
                            regionId,
                            null,
                            0
                        )
                        loaded = api.runRequest(AccessRestriction.None, request, this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    } catch (e: Exception) {
                        return Unit
                    }
                }
                // registration failures are ignored and retried on a later token update
                try {
                    val call = loaded as Call<*>?
                    if (call != null && call.result == true) {
                        preferences.deviceRegistered = true
                    }
                } catch (e: Exception) {
                }
                Unit
            }

            // The refresh runs in a helper that guarantees the completion callback.
            26 -> invokeWithCleanup(result)

            27 -> {
                val value = first
                if (label != 0) {
                    if (label != 1) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val sink = second as ValueSink
                    // The value is dropped from first before emitting, so this instance does not
                    // retain it.
                    first = null
                    label = 1
                    if (sink.emit(value, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }

            28 -> collectFlow(result)

            else -> {
                val scope = first as CoroutineScopeHandle
                val loaded: Any?
                if (label != 0) {
                    if (label != 1) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                    loaded = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    val api = ServiceLocator.api()
                    first = scope
                    label = 1
                    loaded = api.getReviewCounts(this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                // Nothing on the screen is updated once the scope is no longer active.
                val counts = loaded as ReviewCounts?
                if (CoroutineScopes.isActive(scope)) {
                    val screen = second as UserReviewsScreen
                    if (counts == null) {
                        screen.onLoadFailed()
                        (second as UserReviewsScreen).showStatus(CancelReason.Error)
                    } else {
                        screen.reviewCounts = counts
                        val preferences = ServiceLocator.preferences() as AppPreferences
                        val counters = preferences.newRepliesCounters as ApiNewRepliesCounters?
                        val target = second as UserReviewsScreen
                        // With no cached reply counters, a task is launched to get them; otherwise
                        // the cached counters are shown with the counts.
                        if (counters == null) {
                            val task = MergedSuspendTask(2, null, 3)
                            CoroutineBuilders.launchTask(target.viewScope(), task)
                        } else {
                            target.repliesCounters = counters
                            (second as UserReviewsScreen).showCounters(counters, counts)
                        }
                    }
                }
                Unit
            }
        }
    }
}
