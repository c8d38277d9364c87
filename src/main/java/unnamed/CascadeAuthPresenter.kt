/*
 * Drives a phone sign-in screen. It picks an auth state from the profile limits, asks the backend
 * to deliver a code by cascade, SMS or call, and then checks the code the user enters. Screen flow
 * goes through stateFlow via setState, while uiState and loading carry what the screen renders.
 * The cascadeStatus and profileLimits fields are shared between the instance and the companion
 * request functions, which refresh them after each request. Deadlines stored in preferences hold
 * back repeat requests, and subclasses supply the phone, its validity, the code check and the
 * final submission.
 */
package unnamed

import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.delay
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import ru.talvira.api.model.ApiCascadeStatus
import ru.talvira.api.model.ApiProfileLimits
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.model.local.Text
import ru.talvira.app.utils.ScreenParams
import ru.talvira.app.utils.reminder.ReminderProcessingService

/**
 * The authMode value is passed to every analytics event sent from this class and its companion, so
 * the events record whether the screen is in sign-up or another mode.
 */
abstract class CascadeAuthPresenter(
    params: ScreenParams,
    context: Context,
    stateHandleFactory: StateHandleFactory,
    bundle: Bundle,
    val authMode: AuthMode
) : AuthPresenter(stateHandleFactory, context, bundle, params) {

    /**
     * Secondary constructor that takes the arguments in a different order and fixes authMode to
     * AuthMode.SignUp.
     */
    constructor(
        stateHandleFactory: StateHandleFactory,
        context: Context,
        bundle: Bundle,
        params: ScreenParams
    ) : this(params, context, stateHandleFactory, bundle, AuthMode.SignUp)

    /**
     * Holds the last SMS user consent task so that startSmsRetriever can tell whether one is still
     * pending.
     */
    private var smsRetrieverTask: Task<Void>? = null

    /**
     * Starts at AuthState.Undefined until detectState or a request function picks the first real
     * state.
     */
    private val stateFlow = stateSubjectOf(AuthState.Undefined)

    /**
     * Volatile because the suspend request functions and awaitCascadeStatus write this field, and
     * buildState reads it. If no status has been fetched yet, it holds the "sms" default with
     * hasNext false.
     */
    @Volatile
    protected var cascadeStatus = DEFAULT_STATUS
    /**
     * Carries the screen model built by buildState, or a fixed state such as BannedUiState. It
     * starts as EmptyUiState.
     */
    private val uiState = LiveState<AuthUiState>(EmptyUiState)
    /**
     * Carries the progress and result of a request. NormalClearState(true) means busy,
     * SuccessResult holds an accepted code, and WrongCodeState marks a rejected code.
     */
    private val loading = LiveState<BaseState<String>>(NormalClearState(false))

    /**
     * Both retry counters are stored through savedState.handle and start at 0.
     */
    val smsRetries by SavedStateDelegate(savedState, savedState.handle, 0)
    /**
     * Incremented only in handleCallRetry, and each new value goes to analytics.
     */
    private var callRetries by SavedStateDelegate(savedState, savedState.handle, 0)

    private val smsReceiver = SmsCodeReceiver(this, 0)

    /**
     * Unregistration is added with addCloseable before registration, so the receiver is released
     * when the presenter is closed. The broadcast permission limits senders to apps that hold the
     * Play services SMS SEND permission.
     */
    init {
        addCloseable { context.unregisterReceiver(smsReceiver) }
        Log.d(getLogTag(), "Register SMS receiver")
        context.registerReceiverCompat(
            smsReceiver, IntentFilter().apply {
                addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
            }, "com.google.android.gms.auth.api.phone.permission.SEND"
        )
    }

    val authHelper by lazy { AuthHelper(context, params, this) }

    /**
     * Replaced whenever a request function gets fresh limits from getProfileLimits, and patched
     * with copy() after 504 and 506 errors. The field is volatile because those coroutines write
     * it.
     */
    @Volatile
    private var profileLimits = ApiProfileLimits()

    val cooldownTimer by lazy { CountdownTimer(this) }

    /**
     * Polls the cascade status up to 20 times, 500 ms apart, which is about 10 seconds in all. An
     * attempt that returns null is skipped without changing state. When a code has been delivered
     * by "tg" or sent by "sms", the method turns loading on and sets a 30 s deadline so
     * requestCascade won't resend during that window. It then tracks the channel and moves to
     * CascadeAwait.
     */
    suspend fun awaitCascadeStatus(showPrepare: Boolean) {
        Log.d(getLogTag(), "Await for cascade status")
        for (attempt in 20 downTo 1) {
            delay(POLL_INTERVAL)
            val status = ServiceLocator.getApi().getCascadeStatus(getPhone2()) ?: continue
            Log.d(getLogTag(), "Got status: $status")
            cascadeStatus = status
            if (status.state == "tg" && status.deliveredAt != null) {
                loading.post(NormalClearState(true))
                ServiceLocator.getPreferences().timeoutCascadeTimeline2 = System.currentTimeMillis() + CODE_TIMEOUT_MS
                ServiceLocator.getAnalytics().trackCartAction(eventParams, getAnalyticsParams().screen, authMode, AccountSource.SocialCodeConfirmation, "telegram")
                setState(AuthState.CascadeAwait)
                return
            } else if (status.state == "sms" && status.sentAt != null) {
                loading.post(NormalClearState(true))
                ServiceLocator.getPreferences().timeoutCascadeTimeline2 = System.currentTimeMillis() + CODE_TIMEOUT_MS
                ServiceLocator.getAnalytics().trackCartAction(eventParams, getAnalyticsParams().screen, authMode, AccountSource.SmsCodeConfirmation)
                setState(AuthState.CascadeAwait)
                return
            } else if (showPrepare) {
                setState(AuthState.CascadeAwaitPrepare)
            }
        }
        // After all 20 attempts pass without a delivery, the flow falls back to sending an SMS
        // code.
        Log.v(getLogTag(), "Await timed out")
        setState(AuthState.CascadeSendSMSCode)
    }

    abstract fun getPhone2(): String

    abstract fun isPhoneValid(): Boolean

    /**
     * The branch order gives the priority: a ban wins over everything, seamless wins over the
     * channels, and then cascade, SMS and call are tried in turn. For example, limits with cascade
     * off, SMS off and call off lead to NoVariants, unless the limited-features flag is on, in
     * which case they lead to AuthVariants.
     */
    fun detectState(limits: ApiProfileLimits = profileLimits, seamless: Boolean = false) {
        Log.d(getLogTag(), "Detect state by limits $limits (with seamless = $seamless)")
        val state = when {
            limits.isBanned -> AuthState.Banned
            seamless -> AuthState.Seemless
            limits.cascadeAvailable -> AuthState.CascadeInit
            !limits.cascadeAvailable && limits.smsAvailable -> AuthState.CascadeSendSMSCode
            !limits.callAvailable -> if (!ServiceLocator.getFeatures().showLimitedFeatures()) {
                AuthState.NoVariants
            } else AuthState.AuthVariants

            else -> AuthState.AuthVariants
        }
        setState(state)
    }

    /**
     * When retry is true, the counter is bumped before tracking, so the first retry reports 1.
     * Either way the state moves to CallCodeDo.
     */
    fun handleCallRetry(retry: Boolean) {
        if (retry) {
            callRetries++
            ServiceLocator.getAnalytics().trackRetry(
                eventParams, getAnalyticsParams().screen, authMode, ResendAction.CallAgain, AccountSource.CallConfirmation,
                callRetries
            )
        }
        setState(AuthState.CallCodeDo)
    }

    /**
     * A call is offered when the limits allow it, or always when the limited-features flag is on.
     */
    fun isCallAllowed() =
        profileLimits.callAvailable || ServiceLocator.getFeatures().showLimitedFeatures()

    /**
     * The phone is formatted through applyMask with non-breaking spaces and non-breaking hyphens,
     * so the number does not wrap across lines. For "sms" the text names only the phone. Otherwise
     * it also names the channel, which is the Telegram string for "tg" and empty for any other
     * state.
     */
    fun buildDescription(status: ApiCascadeStatus): Text {
        if (status.state == "sms") {
            return Text.resource(
                R.string.cascade_description_sms,
                applyMask(getPhone2(), "(###)\u00a0###\u2011##\u2011##", "+7\u00a0")
            ).spanned()
        }
        val channel = if (status.state == "tg") {
            Text.resource(R.string.cascade_channel_telegram)
        } else Text.EMPTY
        return Text.resource(
            R.string.cascade_description,
            channel,
            applyMask(getPhone2(), "(###)\u00a0###\u2011##\u2011##", "+7\u00a0")
        ).spanned()
    }

    /**
     * The call option is enabled only for the "sms" state, when a call is allowed and the cooldown
     * timer has finished. The last flag is set when the server reports a next channel or SMS is
     * still available.
     */
    fun buildState(status: ApiCascadeStatus) = CascadeUiState(
        if (status.state == "sms") R.string.cascade_title_sms else R.string.cascade_title,
        buildDescription(status),
        buildSenderText(status),
        isCallAllowed() && cooldownTimer.isFinished() && status.state == "sms",
        buildStatusText(status),
        status.hasNext || profileLimits.smsAvailable
    )

    fun setUiState(state: AuthUiState) {
        Log.v(getLogTag(), "Set UI state: $state")
        uiState.post(state)
    }

    fun setState(state: AuthState) = stateFlow.set(state)

    /**
     * Only logs transitions. previousState starts from the current value, so the first log line
     * shows the state at the moment collection began.
     */
    fun collectState() {
        var previousState = stateFlow.value
        FlowUtils.collectIn(stateFlow, ScopeProvider.of(this)) { state ->
            Log.v(getLogTag(), "State changed: $previousState -> $state")
            previousState = state
        }
    }

    /**
     * Does nothing while an earlier consent task is still running. A new task is started only when
     * there is none, or when the last one was canceled or has completed.
     */
    fun startSmsRetriever() {
        val task = smsRetrieverTask
        if (task != null && !task.isCanceled && !task.isComplete) {
            return
        }
        val newTask = SmsRetriever.getClient(context).startSmsUserConsent("app.example")
        newTask.addOnSuccessListener { Log.d(getLogTag(), "SMS user consent started") }
        newTask.addOnFailureListener { error -> Log.w("SmsRetriever", error) }
        smsRetrieverTask = newTask
    }

    /**
     * Authentication that happens without a typed code still goes through submitCode, with an
     * empty string.
     */
    override suspend fun onAuthenticated() {
        loading.post(SuccessResult(""))
        submitCode("")
    }

    abstract suspend fun checkCode(code: String, source: CodeSource): Boolean

    /**
     * On success, the reminder service and the auth-changed event run before submitCode, so
     * listeners see the new auth state first. A rejected code posts WrongCodeState instead. Either
     * way, a separately launched coroutine then resets loading to not busy.
     */
    suspend fun verifyCode(code: String, source: CodeSource) {
        val result = checkCode(code, source)
        if (result) {
            ReminderProcessingService.start(context)
            ServiceLocator.getChangeTracker().post(ChangeEvent.AUTH_CHANGED)
        }
        logEvent("correct code", "result" to result, "source" to source.key)
        if (!result) {
            loading.post(WrongCodeState)
        } else {
            loading.post(SuccessResult(code))
            submitCode(code)
        }
        ScopeUtils.launch(getCoroutineScope()) {
            loading.post(NormalClearState(false))
        }
    }

    abstract suspend fun submitCode(code: String)

    companion object {
        private val DEFAULT_STATUS = ApiCascadeStatus("sms", "app.example", null, null, false)

        // At 500 ms, the 20 attempts in awaitCascadeStatus give a window of about 10 seconds.
        private val POLL_INTERVAL = 500L.toDuration(DurationUnit.MILLISECONDS)

        val LONG_POLL_INTERVAL = 2000L.toDuration(DurationUnit.MILLISECONDS)

        // Period after a code was sent during which no new code is requested
        private const val CODE_TIMEOUT_MS = 30000L

        // Picks the "sms" hint for the "sms" state and the providers hint for every other state.
        fun buildStatusText(status: ApiCascadeStatus): Text {
            return when (status.state) {
                "sms" -> Text.resource(R.string.dialog_title_cascade_alt_hint)
                else -> Text.resource(R.string.dialog_title_cascade_providers_hint)
            }
        }

        // A blank or missing sender gives Text.EMPTY, so no caption is shown.
        fun buildSenderText(status: ApiCascadeStatus): Text {
            return AndroidUtils.takeNotBlank(status.sender)?.let {
                Text.resource(R.string.signature_cascade_caption, it)
            } ?: Text.EMPTY
        }

        // Sets loading to busy, then checks the saved deadline. If awaitCascadeStatus saw a
        // delivery 10 s ago, the deadline is 20000 ms away, which falls inside 0..30000, so the
        // screen goes back to CascadeAwait without a new request. An expired or cleared deadline
        // gives a negative diff, which goes on to a fresh request.
        suspend fun requestCascade(presenter: CascadeAuthPresenter) {
            presenter.loading.post(NormalClearState(true))
            val diff = ServiceLocator.getPreferences().timeoutCascadeTimeline2 - System.currentTimeMillis()
            if (diff in 0..CODE_TIMEOUT_MS) {
                ServiceLocator.getAnalytics().trackCartAction(
                    presenter.eventParams, presenter.getAnalyticsParams().screen, presenter.authMode, if (presenter.cascadeStatus.state == "tg") {
                        AccountSource.SocialCodeConfirmation
                    } else AccountSource.SmsCodeConfirmation, if (presenter.cascadeStatus.state == "tg") "telegram" else null
                )
                presenter.setState(AuthState.CascadeAwait)
                return
            } else {
                // Once the window is over, the timer and the deadline are cleared. If cascade is
                // no longer allowed, the method switches to SMS, or to AuthVariants when SMS is
                // not allowed either, and does not call the server.
                presenter.cooldownTimer.stop()
                ServiceLocator.getPreferences().timeoutCascadeTimeline2 = 0L
                if (!presenter.profileLimits.cascadeAvailable) {
                    if (presenter.profileLimits.smsAvailable) {
                        presenter.setState(AuthState.CascadeSendSMSCode)
                    } else {
                        presenter.setState(AuthState.AuthVariants)
                    }
                    return
                }
            }
            val api = ServiceLocator.getApi()
            val phone = presenter.getPhone2()
            val call = api.execute(RequestMode.None) { api.startCascade(phone) }
            // Limits are refreshed after the request so the UI reflects any quota the request used
            // up. The event is logged only when cascade availability flips from true to false.
            ServiceLocator.getApi().getProfileLimits(presenter.getPhone2())?.result?.let {
                if (presenter.profileLimits.cascadeAvailable && !it.cascadeAvailable) {
                    presenter.logEvent("cascade limit reached")
                }
                presenter.profileLimits = it
            }
            // If the status fetch returns null, the cached cascadeStatus is used instead.
            val status = ServiceLocator.getApi().getCascadeStatus(presenter.getPhone2())?.also {
                presenter.cascadeStatus = it
            } ?: presenter.cascadeStatus
            when {
                // A null call is handled with the UI model and a provider message. It ends in
                // neither a state change nor a ban.
                call == null -> {
                    presenter.setUiState(presenter.buildState(status))
                    presenter.messages.show(R.string.common_provider_not_get_code, DelayMode.Nope)
                }

                // On success, the deadline is set only once awaitCascadeStatus sees the code
                // delivered.
                call.result == true -> {
                    presenter.awaitCascadeStatus(true)
                }

                call.error?.code == 506 -> {
                    presenter.profileLimits = presenter.profileLimits.copy(isBanned = true)
                    presenter.setUiState(BannedUiState)
                }

                // The 504 error clears the deadline and marks cascade as unavailable locally. The
                // screen then moves to AuthVariants if the limited-features flag is on, and
                // otherwise rebuilds the cascade UI from the last status.
                call.error?.code == 504 -> {
                    App.instance.showToast(R.string.common_provider_not_get_code)
                    presenter.cooldownTimer.stop()
                    ServiceLocator.getPreferences().timeoutCascadeTimeline2 = 0L
                    if (presenter.profileLimits.cascadeAvailable) {
                        presenter.logEvent("cascade limit reached")
                    }
                    presenter.profileLimits = presenter.profileLimits.copy(cascadeAvailable = false)
                    when {
                        ServiceLocator.getFeatures().showLimitedFeatures() -> presenter.setState(AuthState.AuthVariants)
                        else -> presenter.setUiState(presenter.buildState(status))
                    }
                }

                call.error?.code == 505 -> {
                    presenter.messages.show(R.string.profile_cascade_timeout_sms, DelayMode.Delayed)
                }

                else -> {
                    presenter.messages.show(R.string.profile_request_error_sms, DelayMode.Delayed)
                }
            }
        }

        // Uses the same cascade deadline as requestCascade, so an SMS request within 30 s of a
        // cascade or SMS send only returns to CascadeAwait.
        suspend fun requestSms(presenter: CascadeAuthPresenter) {
            presenter.loading.post(NormalClearState(true))
            val diff = ServiceLocator.getPreferences().timeoutCascadeTimeline2 - System.currentTimeMillis()
            if (diff in 0..CODE_TIMEOUT_MS) {
                ServiceLocator.getAnalytics().trackCartAction(presenter.eventParams, presenter.getAnalyticsParams().screen, presenter.authMode, AccountSource.SmsCodeConfirmation)
                presenter.setState(AuthState.CascadeAwait)
                return
            } else presenter.cooldownTimer.stop()
            val api = ServiceLocator.getApi()
            val phone = presenter.getPhone2()
            val phoneValid = presenter.isPhoneValid()
            // The phone's validity flag from the subclass is sent along with the number.
            val call = api.execute(RequestMode.None) { api.sendSmsCode(phone, phoneValid) }
            ServiceLocator.getApi().getProfileLimits(presenter.getPhone2())?.result?.let {
                if (presenter.profileLimits.smsAvailable && !it.smsAvailable) {
                    presenter.logEvent("sms limit reached")
                }
                presenter.profileLimits = it
            }
            when {
                call == null -> {
                    // SMS failures rebuild the UI from DEFAULT_STATUS, so the "sms" title and
                    // texts are shown whatever the current cascade status is.
                    presenter.setUiState(presenter.buildState(DEFAULT_STATUS))
                    presenter.messages.show(R.string.common_provider_not_get_code, DelayMode.Nope)
                }

                // No status polling follows an SMS send, so the deadline is set here at once.
                call.result == true -> {
                    ServiceLocator.getPreferences().timeoutCascadeTimeline2 = System.currentTimeMillis() + CODE_TIMEOUT_MS
                    ServiceLocator.getAnalytics().trackCartAction(presenter.eventParams, presenter.getAnalyticsParams().screen, presenter.authMode, AccountSource.SmsCodeConfirmation)
                    presenter.setState(AuthState.CascadeAwait)
                }

                call.error?.code == 507 -> {
                    presenter.messages.show(R.string.common_provider_not_get_code, DelayMode.Delayed)
                }

                call.error?.code == 506 -> {
                    presenter.profileLimits = presenter.profileLimits.copy(isBanned = true)
                    presenter.setUiState(BannedUiState)
                }

                // Marks SMS as unavailable locally and logs the limit event even when the
                // refreshed limits already showed it.
                call.error?.code == 504 -> {
                    presenter.messages.show(R.string.profile_cascade_sms_timeout, DelayMode.Nope)
                    presenter.logEvent("sms limit reached")
                    presenter.profileLimits = presenter.profileLimits.copy(
                        smsAvailable = false,
                    )
                    when {
                        ServiceLocator.getFeatures().showLimitedFeatures() -> presenter.setState(AuthState.AuthVariants)
                        else -> presenter.setUiState(presenter.buildState(DEFAULT_STATUS))
                    }
                }

                call.error?.code == 505 -> {
                    presenter.messages.show(R.string.profile_cascade_timeout_sms, DelayMode.Delayed)
                }

                else -> {
                    presenter.messages.show(R.string.profile_request_error_sms, DelayMode.Delayed)
                }
            }
        }

        // Call requests keep their own deadline in timeoutCallTimeline2, so a pending SMS or
        // cascade window does not block a call. Inside the window, the screen returns to
        // CallCodeAwait.
        suspend fun requestCall(presenter: CascadeAuthPresenter) {
            presenter.loading.post(NormalClearState(true))
            val diff = ServiceLocator.getPreferences().timeoutCallTimeline2 - System.currentTimeMillis()
            if (diff in 0..CODE_TIMEOUT_MS) {
                ServiceLocator.getAnalytics().trackCartAction(presenter.eventParams, presenter.getAnalyticsParams().screen, presenter.authMode, AccountSource.CallConfirmation)
                presenter.setState(AuthState.CallCodeAwait)
                return
            } else presenter.cooldownTimer.stop()
            // The call deadline is cleared before the request, so a failed call leaves no window
            // open.
            ServiceLocator.getPreferences().timeoutCallTimeline2 = 0L
            val api = ServiceLocator.getApi()
            val phone = presenter.getPhone2()
            val phoneValid = presenter.isPhoneValid()
            val call = api.execute(RequestMode.None) { api.requestCall(phone, phoneValid) }
            ServiceLocator.getApi().getProfileLimits(presenter.getPhone2())?.result?.let {
                if (presenter.profileLimits.callAvailable && !it.callAvailable) {
                    presenter.logEvent("call limit reached")
                }
                presenter.profileLimits = it
            }
            when {
                call == null -> {
                    // The false flag is passed to CallUiState when the request returned no result.
                    presenter.setUiState(CallUiState(false))
                    presenter.messages.show(R.string.common_provider_not_get_call, DelayMode.Nope)
                }

                call.result == true -> {
                    ServiceLocator.getAnalytics().trackCartAction(presenter.eventParams, presenter.getAnalyticsParams().screen, presenter.authMode, AccountSource.CallConfirmation)
                    ServiceLocator.getPreferences().timeoutCallTimeline2 = System.currentTimeMillis() + CODE_TIMEOUT_MS
                    presenter.setState(AuthState.CallCodeAwait)
                }

                call.error?.code == 507 -> {
                    presenter.messages.show(R.string.common_provider_not_get_call, DelayMode.Delayed)
                }

                call.error?.code == 506 -> {
                    presenter.profileLimits = presenter.profileLimits.copy(isBanned = true)
                    presenter.setUiState(BannedUiState)
                }

                // On a 504 error the call option is marked unavailable. Without the
                // limited-features flag, the screen falls back to the UI built from the current
                // cascade status.
                call.error?.code == 504 -> {
                    App.instance.showToast(R.string.profile_cascade_call_timeout)
                    presenter.cooldownTimer.stop()
                    ServiceLocator.getPreferences().timeoutCallTimeline2 = 0L
                    presenter.logEvent("call limit reached")
                    presenter.profileLimits = presenter.profileLimits.copy(
                        callAvailable = false,
                    )
                    when {
                        ServiceLocator.getFeatures().showLimitedFeatures() -> presenter.setState(AuthState.AuthVariants)
                        else -> presenter.setUiState(presenter.buildState(presenter.cascadeStatus))
                    }
                }

                call.error?.code == 505 -> {
                    presenter.messages.show(R.string.profile_cascade_timeout_sms, DelayMode.Delayed)
                }

                else -> {
                    presenter.messages.show(R.string.profile_request_error_sms, DelayMode.Delayed)
                }
            }
        }
    }
}
