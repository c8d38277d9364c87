/*
 * Drives confirmation of a phone number by an incoming call and a code. State is published through
 * callState, uiState and loadingState. onCodeChecked verifies a code and, on success, starts
 * reminders, flags the user and calls the subclass hook. The companion's requestCall either keeps
 * waiting on a call requested recently or asks the backend for a new call and maps the response to
 * UI state. It also refreshes profileLimits.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.util.Log
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.MutableStateFlow
import ru.talvira.api.model.ApiProfileLimits
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.utils.ScreenParams
import ru.talvira.app.utils.reminder.ReminderProcessingService
import androidx.lifecycle.MutableLiveData

abstract class CallConfirmationViewModel(
    stateHandleFactory: StateHandleFactory,
    private val context: Context,
    bundle: Bundle,
    source: ScreenParams
) : CoroutineContextHolder(source) {

    private val bundleStorage: BundleStorage = BundleStorage(bundle)
    val authEventParams: AuthEventParams by ParamsDelegate(bundleStorage, AuthEventParamsFactory(), 0)

    val callState = MutableStateFlow(CallState.Undefined)
    private val uiState = MutableLiveData<CallUiState>(CallUiState.Idle)
    val loadingState = MutableLiveData<Any>(NormalClearState(false))
    private var callRetries: Int by StateHandleDelegate(StateHandleKey(stateHandleFactory), stateHandleFactory, 0)
    private val actionLazy = lazy(ShowMapSheetAction(6, this, source))

    /**
     * Volatile because requestCall replaces this from coroutine code, and readers on other threads
     * must see the latest instance.
     */
    @Volatile
    var profileLimits: ApiProfileLimits = ApiProfileLimits()

    val callTimer: Lazy<CallTimer> = lazy(CallTimerProvider(this, 5))

    /**
     * postValue lets this run off the main thread; LiveData delivers the value on the main thread
     * later, so rapid calls may deliver only the last state.
     */
    fun setUiState(state: CallUiState) {
        Log.v(tag, "Set UI state: $state")
        uiState.postValue(state)
    }

    abstract suspend fun onCallAvailable()

    suspend fun onCodeChecked(code: String, registerParams: Cart) {
        // The cast requires every concrete subclass to also implement CallConfirmScreen, otherwise
        // this throws ClassCastException.
        val result = (this as CallConfirmScreen).confirmCall(code)
        if (result) {
            ReminderProcessingService.start(context)
            App.changeTracker.addFlags(Flag.USER)
        }
        // The event is logged before loadingState changes, for both outcomes.
        logEvent("correct code", "result" to result, "source" to registerParams.source)
        loadingState.postValue(if (result) CodeAcceptedState(code) else WrongCodeState)
        when (result) {
            true -> {
                onCallAvailable()
            }
            else -> Unit
        }
        // Launched after every check, successful or not, so the timer check also follows a wrong
        // code.
        lazyScope.launchSafe { checkCallTimer() }
    }

    companion object {
        val REQUEST_DELAY = 2000L.milliseconds

        suspend fun requestCall(viewModel: PhoneCallConfirmationViewModel) {
            viewModel.loadingState.postValue(NormalClearState(true))
            // A call requested less than 30 seconds ago is still awaited
            if (App.preferences.timeoutCallTimeline - System.currentTimeMillis() in 0..30 * 1000L) {
                App.analyticsTracker.trackCartAction(
                    viewModel.eventParams,
                    viewModel.authEventParams.route,
                    AuthAction.SignUp,
                    AuthStage.CallConfirmation,
                    null
                )
                viewModel.callState.value = CallState.CallCodeAwait
                return
            }
            // Stopping the timer and clearing the timeline before the request means a failed
            // request leaves no waiting window behind.
            viewModel.callTimer.value.stop()
            App.preferences.timeoutCallTimeline = 0L
            val api = App.rpc
            val phone = viewModel.userPhone()
            // A null result means the request produced no response object; it is handled first in
            // the when below.
            val result = api.runRequest(ErrorHandling.None) { api.registerUser(phone, false) }
            val timeline = App.rpc.findCartLink(viewModel.userPhone())

            timeline?.let {
                val new = it.result
                if (new != null) {
                    val old = viewModel.profileLimits
                    // The limit event is logged only on the change from available to unavailable,
                    // not on every refresh.
                    if (old.callAvailable && !new.callAvailable) {
                        viewModel.logEvent("call limit reached")
                    }
                    viewModel.profileLimits = new
                }
            }

            when {
                result == null -> {
                    viewModel.setUiState(CallUiState.None(false))
                    viewModel.eventDispatcher.showMessage(R.string.unknown_error, DelayMode.Nope)
                }

                // A true result is checked before any error code, so it wins even if an error is
                // also present.
                result.result == true -> {
                    App.analyticsTracker.trackCartAction(
                        viewModel.eventParams,
                        viewModel.authEventParams.route,
                        AuthAction.SignUp,
                        AuthStage.CallConfirmation,
                        null
                    )
                    App.preferences.timeoutCallTimeline = System.currentTimeMillis() + 30000L
                    viewModel.callState.value = CallState.CallCodeAwait
                }

                result.error?.code == 507 -> {
                    viewModel.eventDispatcher.showMessage(R.string.unknown_error, DelayMode.Delayed)
                }

                result.error?.code == 506 -> {
                    // Copies profileLimits with its first constructor parameter set to true.
                    viewModel.profileLimits = viewModel.profileLimits.copy(true)
                    viewModel.setUiState(CallUiState.Limited)
                }

                result.error?.code == 504 -> {
                    App.instance.showMessage(R.string.call_timeout_error)
                    viewModel.callTimer.value.stop()
                    App.preferences.timeoutCallTimeline = 0L
                    // As at the refresh above, the event is logged only if calls were still
                    // available before this response.
                    if (viewModel.profileLimits.callAvailable) viewModel.logEvent("call limit reached")
                    viewModel.profileLimits = viewModel.profileLimits.copy(callAvailable = false)
                    viewModel.setUiState(CallUiState.LimitReached(true))
                }

                result.error?.code == 505 -> {
                    viewModel.eventDispatcher.showMessage(R.string.too_many_requests, DelayMode.Delayed)
                }

                else -> {
                    // Reached by any other error code, and by a false result that has no error.
                    viewModel.eventDispatcher.showMessage(R.string.enter_code_too_many_requests, DelayMode.Delayed)
                }
            }
        }
    }
}
