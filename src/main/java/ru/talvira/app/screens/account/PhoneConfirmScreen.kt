package ru.talvira.app.screens.account

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding
import java.net.HttpURLConnection
import java.net.URL
import kotlin.reflect.KMutableProperty0
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import ru.talvira.api.model.Call
import ru.talvira.api.model.ApiProfileLimits
import ru.talvira.app.App
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.Screen
import ru.talvira.app.screens.ScreenGroup
import ru.talvira.app.utils.formatPhone
import unnamed.launchTask

/**
 * Base of the code screens (ACodeScreen, APhoneCodeScreen): the phone being confirmed, its code
 * limits, sending a code by SMS or by a call with the resend countdown, MobileID and the check of
 * an entered code.
 *
 * [mustExists] says whether the phone must belong to a registered user (sign-in, password reset)
 * or must not (registration).
 */
abstract class APhoneConfirmScreen<VB : ViewBinding>(
    bindingClass: Class<VB>,
    screen: Screen,
    private val mustExists: Boolean,
) : AppScreen<VB>(bindingClass, screen, false, false, ScreenGroup.SignIn) {

    /** The phone being confirmed: ten digits after +7. */
    protected abstract val phone: String

    /** What the backend last said the phone may still do. */
    protected var profileLimits = ApiProfileLimits()

    private var timerJob: Job? = null

    /**
     * Checks an entered [code] with the backend; true when it is accepted.
     */
    protected abstract suspend fun checkCodeAction(code: String): Boolean

    /**
     * The phone is confirmed: by the [code] entered, by MobileID, or (empty code) by an outside
     * sign-in service.
     */
    protected abstract fun onCodeSuccess(code: String)

    /** Whether the other sign-in variants may be offered instead of the code. */
    protected open fun isOtherAuthAllowed(): Boolean = true

    /** +7 (900) 123-45-67, with no-break space and hyphens so it stays on one line. */
    protected fun formattedPhone(): String = formatPhone(phone, "(###)\u00a0###\u2011##\u2011##", "+7\u00a0").toString()

    protected fun isKeyboardVisible(): Boolean =
        view?.let { ViewCompat.getRootWindowInsets(it) }?.isVisible(WindowInsetsCompat.Type.ime()) == true

    protected suspend fun doSendCode(): Call<Boolean>? = App.rpc.sendSmsCode(phone, mustExists)

    protected suspend fun doCallback(): Call<Boolean>? = App.rpc.requestCall(phone, mustExists)

    /**
     * Checks [code] and hands [callback] the code when it was accepted, else null; [action] says
     * how the code came (sms, call, mobile_id).
     */
    protected suspend fun verifyCode(code: String, action: String, callback: (String?) -> Unit) {
        val accepted = checkCodeAction(code)
        logEvent("correct code", "result" to accepted, "source" to action)
        callback(if (accepted) code else null)
    }

    /**
     * Sends a code with [request] unless the deadline in [timeline] is still ahead (or [doRequest]
     * is false), then counts down to the deadline: [onTimer] each second with the deadline, then
     * [onTimeout]. The backend refuses with 506 for a banned phone ([onBanned]), 504 when the
     * limit is reached ([unavailableResId], [onLimitReached]); any other failure shows [errorResId]
     * and ends in [onError]. [onLimitsChanged] gets the limits before and after the request.
     */
    protected suspend fun requestCode(
        doRequest: Boolean,
        timeline: KMutableProperty0<Long>,
        request: suspend () -> Call<Boolean>?,
        @StringRes errorResId: Int,
        @StringRes unavailableResId: Int,
        onTimer: (Long) -> Unit,
        onTimeout: () -> Unit,
        onError: () -> Unit,
        onBanned: () -> Unit,
        onLimitReached: () -> Unit,
        onLimitsChanged: (ApiProfileLimits, ApiProfileLimits) -> Unit,
    ) {
        val left = timeline.get() - System.currentTimeMillis()
        if (doRequest && left !in 0..CODE_TIMEOUT_MS) {
            // Cleared first, so a failed request leaves no deadline behind.
            timeline.set(0L)
            val call = request()
            App.rpc.getProfileLimits(phone)?.result?.let {
                onLimitsChanged(profileLimits, it)
                profileLimits = it
            }
            when {
                call == null -> {
                    showErrorNotification(errorResId)
                    onError()
                    return
                }
                call.result == true -> timeline.set(System.currentTimeMillis() + CODE_TIMEOUT_MS)
                call.error?.code == 506 -> {
                    profileLimits = profileLimits.copy(isBanned = true)
                    onBanned()
                    return
                }
                call.error?.code == 504 -> {
                    showMessage(unavailableResId)
                    onLimitReached()
                    return
                }
                else -> {
                    showErrorNotification(errorResId)
                    onError()
                    return
                }
            }
        }
        timerJob?.cancel()
        timerJob = launchTask(launchScope()) {
            while (timeline.get() > System.currentTimeMillis()) {
                onTimer(timeline.get())
                delay(1000L)
            }
            onTimeout()
        }
    }

    /** Stops the resend countdown. */
    protected fun cancelTimers() {
        timerJob?.cancel()
        timerJob = null
    }

    /**
     * MobileID needs the phone's SIM on the operator's network: the active network must be mobile.
     */
    protected suspend fun isMobileIdAvailable(phone: String): Boolean = withContext(Dispatchers.IO) {
        val manager = context?.getSystemService(ConnectivityManager::class.java) ?: return@withContext false
        val network = manager.activeNetwork ?: return@withContext false
        manager.getNetworkCapabilities(network)?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
    }

    /**
     * Confirms the phone through MobileID: the operator confirms the subscriber at the address the
     * backend gives, and the backend then answers the code that stands for it (425 while waiting;
     * three more tries). The code is checked like an entered one and ends in [onResult];
     * [onFallback] runs when MobileID can't be used.
     */
    protected suspend fun authorizeViaMobileId(onFallback: () -> Unit, onResult: (String?) -> Unit) {
        val auth = App.rpc.getMobileIdAuth(phone, mustExists)?.result
        if (auth == null || auth.url.isBlank()) {
            logEvent("mobile id", "result" to "skip")
            onFallback()
            return
        }
        val confirmed = withContext(Dispatchers.IO) {
            runCatching {
                val connection = URL(auth.url).openConnection() as HttpURLConnection
                connection.connectTimeout = MOBILE_ID_TIMEOUT_MS
                connection.readTimeout = MOBILE_ID_TIMEOUT_MS
                try {
                    connection.responseCode in 200..399
                } finally {
                    connection.disconnect()
                }
            }.getOrDefault(false)
        }
        if (!confirmed) {
            logEvent("mobile id", "result" to "false")
            onFallback()
            return
        }
        var attempt = 0
        while (true) {
            val call = App.rpc.getMobileIdToken(auth.token)
            val code = call?.result
            if (!code.isNullOrBlank()) {
                logEvent("mobile id", "result" to "true")
                verifyCode(code, "mobile_id", onResult)
                return
            }
            if (call?.error?.code != 425 || ++attempt > 3) {
                logEvent("mobile id", "result" to "false")
                onFallback()
                return
            }
            delay(MOBILE_ID_TIMEOUT_MS.toLong())
        }
    }

    override fun saveState(): Bundle = Bundle()

    override fun onDestroyView() {
        cancelTimers()
        super.onDestroyView()
    }

    private companion object {
        /** A code sent is not sent again within this time. */
        const val CODE_TIMEOUT_MS = 30000L
        const val MOBILE_ID_TIMEOUT_MS = 3000
    }
}
