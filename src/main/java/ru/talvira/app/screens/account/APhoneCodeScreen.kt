/*
 * Confirms a phone number with a code that arrives by a call, and tries Mobile ID first when it is
 * available and not disabled. setState stores an internal State, bumps stateVersion, cancels the
 * previous job and launches one of several handlers: look up profile limits, try Mobile ID,
 * request a call, or show the banned or no-variants view. Those handlers publish a ScreenState
 * into LiveData, and the observer in setupBinding turns each value into view visibility and text.
 * Entered codes go through checkCode to verifyCode and onCheckCodeResult, which on success waits
 * two seconds before calling onCodeSuccess. The State is written to and read from the saved
 * bundle, and onResume applies it again.
 */
package ru.talvira.app.screens.account

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import ru.talvira.api.model.ApiProfileLimits
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.databinding.ScreenPhoneCodeBinding
import ru.talvira.app.logic.navigation.BackReason
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.screens.Screen
import ru.talvira.app.screens.cart.PickupConfirmScreen
import ru.talvira.app.ui.ExternalImage
import ru.talvira.app.ui.notification.Notification
import ru.talvira.app.utils.applyPaddingExceptTop
import ru.talvira.app.utils.applyUiPaddingToView
import ru.talvira.app.utils.hideKeyboard
import ru.talvira.app.utils.putEnum
import ru.talvira.app.utils.isVisibleOnScreen
import ru.talvira.app.utils.scrollToCenter
import ru.talvira.app.utils.setTextFromProvider
import ru.talvira.app.utils.spannedHtml
import unnamed.launchTask

/**
 * mustExists goes to the superclass unchanged; titleTextResId is used only as the footer text.
 */
abstract class APhoneCodeScreen(
    mustExists: Boolean,
    screen: Screen,
    private val titleTextResId: Int = R.string.phone_code_title
) : APhoneConfirmScreen<ScreenPhoneCodeBinding>(ScreenPhoneCodeBinding::class.java, screen, mustExists) {

    private var notification: Notification? = null
    /**
     * Holds the coroutine from the most recent setState; it is cancelled before the next one is
     * launched.
     */
    @Volatile private var job: Job? = null
    @Volatile private var state = State.Undefined
    /**
     * Increased on every setState; checkAvailability captures it and drops its result if setState
     * ran again while limits were loading.
     */
    @Volatile private var stateVersion = 0
    /**
     * Starts at Loading, so the first observer pass shows only the loading indicator.
     */
    private val screenState = MutableLiveData<ScreenState>(ScreenState.Loading)
    private val fieldState = MutableLiveData<FieldState>(FieldState.Normal)

    private sealed interface FieldState {
        data object Normal : FieldState
        data object Error : FieldState
    }

    private sealed interface ScreenState {
        data object Banned : ScreenState
        /**
         * Groups the two states in which the code field is already shown, so moving between them
         * does not run showCodeLayout or scroll again.
         */
        sealed interface Call : ScreenState
        data object Loading : ScreenState
        data object Error : ScreenState
        /**
         * Absolute deadline in epoch milliseconds, compared against System.currentTimeMillis in
         * the observer.
         */
        data class CallSent(val timelineTill: Long) : Call
        /**
         * Chooses between showing the repeat-call button and the order-without-referral button.
         */
        data class CallSentTimeout(val canCallAgain: Boolean) : Call
        data class NoMoreCalls(val showErrorNotification: Boolean) : ScreenState
    }


    override fun setupBinding(binding: ScreenPhoneCodeBinding, inflater: LayoutInflater): Unit = with(binding) {
        toolbar.applyUiPaddingToView(activity as MainUI?)
        contentScroll.applyPaddingExceptTop()
        numberBlockedBanner.applyPaddingExceptTop()

        // Обработчики нажатий
        timerText.setOnClickListener {
            logEvent("go to chat tap", "banned" to "yes")
            navigateTo(TargetScreen.Chat(TargetScreen.Chat.Source.CodeScreen), null)
        }
        backButton.root.setOnClickListener {
            goBack()
        }
        sendCodeRepeatButton.setOnClickListener {
            logEvent("call again tap")
            // Requests a new call, then marks the call as used locally so later isCallAvailable
            // checks return false.
            setState(State.CallCode, true)
            profileLimits = profileLimits.copy(callAvailable = false)
        }

        doOrderNoReferral.setOnClickListener {
            logEvent("order without referral", "click_source" to "button")
            // After the screen closes, only a PickupConfirmScreen on top is asked to order without
            // a referral; any other top screen gets nothing.
            closeScreen { _ ->
                val next = router.getTopScreen()
                if (next is PickupConfirmScreen) {
                    next.orderWithoutReferral()
                }
            }
        }

        // Задаем картинку блокировки номера
        ExternalImage.NumberBlocked.loadInto(blockedImage)

        // Обработчик ввода кода
        val editText = codeInput
        // Go submits only non-blank text, but it is consumed even when blank; other IME actions
        // are passed on.
        editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                val code = editText.text.toString()
                if (code.isNotBlank()) {
                    checkCode(code)
                }
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val code = s?.toString()?.trim() ?: ""
                // Auto-submits once the trimmed text reaches four characters, and again on every
                // later change. For example, typing "1234" calls checkCode("1234"), and a fifth
                // digit triggers another check.
                if (code.length > 3) {
                    checkCode(code)
                }
            }
        })

        // Обработчик ошибки получения кода
        footerText.setText(titleTextResId)
        noCodeInfo.setOnClickListener {
            logEvent("didn't receive code tap")
            // The hint dialog offers the same exit as doOrderNoReferral, logged with a different
            // click source.
            showConfirmDialog(R.string.no_code_hint, confirmId = R.string.order_without_referral) {
                logEvent("order without referral", "click_source" to "hint")
                closeScreen { _ ->
                    val next = router.getTopScreen()
                    if (next is PickupConfirmScreen) {
                        next.orderWithoutReferral()
                    }
                }
            }
        }


        // Подписываемся на изменение состояния поля
        fieldState.observe(viewLifecycleOwner) { state ->
            when (state) {
                FieldState.Error -> {
                    codeLayout.setError(R.string.phone_code_wrong)
                    // Задержка для очистки
                    postDelayed("Delay task token", 2000L) {
                        editText.text?.clear()
                        fieldState.postValue(FieldState.Normal)
                    }
                }
                FieldState.Normal -> {
                    codeLayout.setErrorEnabled(false)
                    codeLayout.setAccentEnabled(false)
                }
            }
        }

        // Подписываемся на события изменения экрана
        var prevState: ScreenState? = screenState.value
        // prevState is captured by this lambda and updated at its end, so each pass compares
        // against the previously drawn state.
        screenState.observe(viewLifecycleOwner) { state ->
            if (state == ScreenState.Error) {
                showErrorNotification()
                closeScreen(BackReason.Error)
                return@observe
            }

            // Устанавливаем видимость
            loadingIndicator.root.isVisible = state == ScreenState.Loading
            numberBlockedBanner.isVisible = state == ScreenState.Banned
            // The content is shown for every state except Loading and Banned.
            contentScroll.isVisible = state != ScreenState.Loading && state != ScreenState.Banned

            if (state is ScreenState.Banned) {
                numberBlockedText.setTextFromProvider {
                    getString(R.string.number_blocked_text, formattedPhone())
                }
                activity?.hideKeyboard()
            } else if (state is ScreenState.CallSent) {
                // Arriving from a non-Call state such as Loading shows the code field and scrolls
                // to it; CallSent following CallSent only updates the countdown.
                if (prevState !is ScreenState.Call) {
                    showCodeLayout(binding)
                    scrollToCodeLayout()
                }
                val timeDiff = state.timelineTill - System.currentTimeMillis()

                // If the deadline has already passed, the timeout state is posted and drawn by the
                // next observer pass.
                if (timeDiff <= 0) {
                    screenState.postValue(ScreenState.CallSentTimeout(isCallAvailable()))
                    return@observe
                }

                recommendations.isVisible = showRecommendations()
                doOrderNoReferral.visibility = View.GONE
                // The no-code hint appears only when less than 15 seconds remain.
                noCodeInfo.isVisible = timeDiff < 15000L


                // For example, timeDiff 75400 gives secDiff 75, which is shown as 1 minute and 15
                // seconds.
                val secDiff = (timeDiff / 1000)
                sendCodeRepeatButton.visibility = View.VISIBLE
                sendCodeRepeatButton.isEnabled = false
                sendCodeRepeatButton.setText(getString(R.string.call_repeat_countdown, secDiff / 60, secDiff % 60))
            } else if (state is ScreenState.CallSentTimeout) {
                if (prevState !is ScreenState.Call) {
                    showCodeLayout(binding)
                }
                recommendations.visibility = View.VISIBLE
                // canCallAgain true shows an enabled repeat button and hides
                // order-without-referral; false does the reverse.
                doOrderNoReferral.isVisible = !state.canCallAgain
                sendCodeRepeatButton.isVisible = state.canCallAgain
                sendCodeRepeatButton.setEnabled(true)
                sendCodeRepeatButton.setText(R.string.call_repeat)
                noCodeInfo.visibility = View.VISIBLE
            } else if (state is ScreenState.NoMoreCalls) {
                // Replaces the title and subtitle, and hides both the code field and the repeat
                // button.
                titleText.setText(getString(R.string.no_more_calls_title, formattedPhone()).spannedHtml())
                subtitleText.setText(R.string.no_more_calls_subtitle)
                recommendations.visibility = View.VISIBLE
                codeLayout.visibility = View.GONE
                recommendations.visibility = View.VISIBLE
                doOrderNoReferral.visibility = View.VISIBLE
                sendCodeRepeatButton.visibility = View.GONE

                // The flag is true from the call-limit callback in checkViaCall and false from the
                // NoVariants state.
                if (state.showErrorNotification) {
                    showErrorNotification(R.string.call_unavailable_error)
                }
            }
            prevState = state
        }
    }

    override fun onDeferredResume() {
        scrollToCodeLayout()
    }

    private fun onScreenResumed() {
        // Scrolls after 200 ms via the root view's message queue rather than immediately.
        binding.root.postDelayed({
            scrollToCodeLayout()
        }, 200)
    }

    override fun onBackPressed(): Boolean {
        // With the keyboard open, back only hides it and consumes the event.
        if (isKeyboardVisible()) {
            activity?.hideKeyboard()
            return true
        }
        return super.onBackPressed()
    }

    override fun onPause() {
        activity?.hideKeyboard()
        cancelTimers()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        val limits = profileLimits
        // A ban in the stored limits overrides the saved state. doRequest is true for Undefined or
        // a change to Banned. A restored CallCode without a ban gives setState(CallCode, false),
        // so checkViaCall runs without asking for a new call.
        val newState = if (limits.isBanned) State.Banned else this.state
        // Обновляем, если состояние не определено или изменилось
        setState(newState, newState == State.Undefined || newState != this.state)
        onScreenResumed()
    }

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        // Read back as an int index into State.entries, so reordering the enum changes how saved
        // bundles are read; Undefined is used when the key is absent.
        state = State.entries[bundle.getInt("State", State.Undefined.ordinal)]
    }

    override fun saveState(): Bundle {
        val bundle = super.saveState()
        bundle.putEnum("State", state)
        return bundle
    }

    override fun onDestroyView() {
        super.onDestroyView()
        notification?.dismiss()
    }

    private fun showCodeLayout(binding: ScreenPhoneCodeBinding) {
        // Sets the call title with the formatted phone, the subtitle, and makes the code field
        // visible.
        binding.titleText.setText(getString(R.string.phone_code_call_title, formattedPhone()).spannedHtml())
        binding.subtitleText.setText(R.string.phone_code_call_subtitle)
        binding.codeLayout.visibility = View.VISIBLE
    }

    private fun scrollToCodeLayout() {
        // Scrolls only when the code field is not already visible on screen.
        if (!binding.codeLayout.isVisibleOnScreen()) {
            binding.contentScroll.scrollToCenter(binding.codeLayout)
        }
    }

    private fun isCallAvailable() = profileLimits.callAvailable

    // The tips show while the last call allowed is awaited.
    private fun showRecommendations() = !isCallAvailable()

    private fun setState(newState: State, doRequest: Boolean) {
        val prevState = state
        Log.d(logTag, "Set new state $newState. Previous state: $prevState")
        state = newState
        // The counter is bumped before the new job starts, so a checkAvailability result that is
        // still pending sees a mismatch and stops.
        stateVersion++
        job?.cancel()
        job = launchTask(launchScope()) {
            // Each handler first cancels the pending timers.
            cancelTimers()

            when (newState) {
                // Ищем наш номер телефона и что доступно
                State.Undefined -> checkAvailability()
                // Проверяем Mobile ID
                State.Seemless -> checkMobileId()
                // Показываем окно с кодом и делаем обзвон
                State.CallCode -> checkViaCall(doRequest)
                // Banned and NoVariants only publish a screen state; they make no request.
                State.Banned -> screenState.value = ScreenState.Banned
                State.NoVariants -> screenState.value = ScreenState.NoMoreCalls(false)
            }
        }
    }

    private suspend fun checkAvailability() = withContext(Dispatchers.Main) {
        screenState.value = ScreenState.Loading

        // With Mobile ID disabled, the availability call is skipped. A null result also counts as
        // unavailable because of the == true comparison.
        val disableMobileID = App.appContext.appSettings.auth.mobileIDDisabled
        val version = stateVersion
        launchTask(launchScope()) {
            val useSeamlessMobileId = (if (disableMobileID) null else isMobileIdAvailable(phone)) == true
            val limits = App.rpc.getProfileLimits(phone)?.result
            if (version != stateVersion) return@launchTask
            // Missing limits publish Error, and the observer then closes the screen.
            if (limits == null) {
                screenState.postValue(ScreenState.Error)
            } else {
                profileLimits = limits
                setInitialState(limits, useSeamlessMobileId)
            }
        }
    }

    private fun setInitialState(limits: ApiProfileLimits = profileLimits, canUseMobileID: Boolean = false) {
        // Precedence is ban, then Mobile ID, then call, then no variants. With the defaults
        // (stored limits, no Mobile ID), Seemless can never be chosen.
        val newState = when {
            limits.isBanned -> State.Banned
            canUseMobileID -> State.Seemless
            limits.callAvailable -> State.CallCode
            else -> State.NoVariants
        }
        setState(newState, doRequest = true)
    }

    private suspend fun checkMobileId() = withContext(Dispatchers.Main) {
        screenState.value = ScreenState.Loading

        launchTask(launchScope()) {
            // Because the fallback uses the defaults, a failed Mobile ID attempt moves to CallCode
            // or NoVariants and never back to Seemless.
            val onFallback = {
                setInitialState()
            }
            authorizeViaMobileId(onFallback, ::onCheckCodeResult)
        }
    }

    private suspend fun checkViaCall(doRequest: Boolean) {
        // A refusal that the refreshed limits already showed is logged once.
        var limitLogged = false
        requestCode(
            doRequest,
            App.appContext::timeoutCallTimeline,
            this::doCallback,
            R.string.call_error_title,
            R.string.call_unavailable_error,
            { timelineTill -> screenState.value = ScreenState.CallSent(timelineTill) },
            { screenState.value = ScreenState.CallSentTimeout(isCallAvailable()) },
            { screenState.value = ScreenState.CallSentTimeout(false) },
            { screenState.value = ScreenState.Banned },
            {
                // The last callback sets limitLogged when refreshed limits turn callAvailable off,
                // so the limit event is not logged twice.
                if (!limitLogged) logEvent("call limit reached")
                // Marks the call as used locally before showing the final no-more-calls view with
                // its notification.
                profileLimits = profileLimits.copy(callAvailable = false)
                screenState.value = ScreenState.NoMoreCalls(true)
            },
            { old, new ->
                if (old.callAvailable && !new.callAvailable) {
                    logEvent("call limit reached")
                    limitLogged = true
                }
            }
        )
    }

    private fun checkCode(token: String) {
        // Each call starts its own verification, so several edits can have checks running at once.
        launchTask(launchScope()) { verifyCode(token, "call", ::onCheckCodeResult) }
    }

    private fun onCheckCodeResult(token: String?) {
        // A null token means a wrong code: the error shows for two seconds and then the input is
        // cleared.
        if (token == null) {
            // Устанавливаем ошибку
            binding.codeLayout.setError(R.string.phone_code_wrong)
            postDelayed("Delay task token", 2000L) {
                binding.codeLayout.setErrorEnabled(false)
                binding.codeInput.text?.clear()
            }
            return
        }
        // Скрываем клавиатуру
        activity?.hideKeyboard()
        binding.codeLayout.setAccentEnabled(true)
        // Moves the screen to CallSentTimeout while the success accent is shown.
        screenState.value = ScreenState.CallSentTimeout(isCallAvailable())
        postDelayed("Delay task token", 2000L) {
            binding.codeLayout.setAccentEnabled(false)
            // The accent is always removed, but onCodeSuccess runs only if the screen is still
            // resumed after the two-second delay.
            if (!isResumed) return@postDelayed
            onCodeSuccess(token)
        }
    }

    /**
     * The stored step of the confirmation flow; it is saved in the bundle and chooses the handler
     * in setState.
     */
    private enum class State {
        Undefined,
        Seemless,
        CallCode,
        Banned,
        NoVariants,
    }
}
