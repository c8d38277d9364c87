/*
 * Runs a phone-confirmation screen that gets a one-time code by SMS or by call, or hands off to
 * other sign-in variants held by an AuthController. A private State chooses the work: setState
 * cancels the previous job and launches one that checks limits, tries mobile ID, requests a code
 * or lists variants. That work posts ScreenState values to a LiveData, and the observer set up in
 * setupBinding turns each value into layout changes and countdown text. A second LiveData of
 * FieldState marks a typed or received code as wrong or accepted. stateVersion, stateJob,
 * profileLimits and the App-wide SMS and call timelines are shared between these paths, and State
 * is saved to and restored from a Bundle.
 */
package ru.talvira.app.screens.account

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import ru.talvira.api.model.ApiProfileLimits
import ru.talvira.app.R
import ru.talvira.app.databinding.ItemAuthCallButtonBinding
import ru.talvira.app.databinding.ItemAuthTitleBinding
import ru.talvira.app.databinding.ScreenCodeBinding
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.logic.navigation.BackReason
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.screens.Screen
import ru.talvira.app.ui.ExternalImage
import ru.talvira.app.ui.notification.Notification
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter
import ru.talvira.app.utils.applyPaddingExceptTop
import ru.talvira.app.utils.applyUiPaddingToView
import ru.talvira.app.utils.auth.IZaltaFenAuthAware
import ru.talvira.app.utils.auth.ITidAuthAware
import ru.talvira.app.utils.reportWarningWithThrowable
import unnamed.dpToPx
import ru.talvira.app.utils.spannedHtml
import ru.talvira.app.utils.hideKeyboard
import ru.talvira.app.utils.isVisibleOnScreen
import ru.talvira.app.utils.isPlayServicesUpToDate
import ru.talvira.app.utils.putEnum
import ru.talvira.app.utils.recyclerview.SpaceDividerItemDecoration
import ru.talvira.app.utils.scrollToCenter
import ru.talvira.app.utils.setTextFromProvider
import ru.talvira.app.utils.showKeyboardFromFragment
import ru.talvira.app.utils.showTooltip
import ru.talvira.app.widgets.AuthController
import unnamed.launchTask

/**
 * Subclasses pass mustExists, the screen and the title and SMS description texts; auth results
 * arriving through the two auth-aware interfaces are forwarded to authController.
 */
abstract class ACodeScreen(
    mustExists: Boolean,
    screen: Screen,
    private val titleTextResId: Int = R.string.code_title,
    private val descriptionTextResId: Int = R.string.code_sms_description,
) : APhoneConfirmScreen<ScreenCodeBinding>(ScreenCodeBinding::class.java, screen, mustExists),
    IZaltaFenAuthAware,
    ITidAuthAware {

    /**
     * Toast announcing an SMS-retrieved code; it is dismissed when another code arrives, when the
     * view is destroyed and when the screen leaves the Sms states.
     */
    private var notification: Notification? = null
    /**
     * Last SMS Retriever start request; startSmsRetriever starts a new one only when this is null,
     * complete or cancelled.
     */
    private var smsRetrieverTask: Task<Void>? = null
    /**
     * Registered receiver, kept so it can be unregistered before re-registering and in
     * onDestroyView.
     */
    private var smsCodeReceiver: SmsCodeReceiver? = null

    private val authController = AuthController { onCodeSuccess("") }
    /**
     * Adapter for the variants list; the two presenters draw the title row and the call button
     * that showAuthVariants puts in front of the controller's own items.
     */
    private val authAdapter = AuthController.buildAuthAdapter(
        CommonRecyclerViewAdapter.Presenter<TitleItem, ItemAuthTitleBinding>(
            { it is TitleItem },
            ItemAuthTitleBinding::class.java,
            { 1L },
            { binding, _, _, item -> binding.root.setText(item!!.textResId) }
        ),
        CommonRecyclerViewAdapter.Presenter<CallItem, ItemAuthCallButtonBinding>(
            { it is CallItem },
            ItemAuthCallButtonBinding::class.java,
            { 1L },
            { binding, _, _, _ ->
                binding.root.setOnClickListener {
                    // Switching to CallCode makes setState run checkViaCall with forceCheck true.
                    logEvent("call tap")
                    setState(State.CallCode)
                }
            }
        )
    )

    /**
     * Job running the current state's work; each setState cancels it and replaces it.
     */
    private var stateJob: Job? = null
    /**
     * Undefined means limits have not been fetched yet, so entering it runs checkAvailability.
     */
    private var state: State = State.Undefined
    /**
     * Bumped by every setState; checkAvailability compares it after its network calls and drops
     * results when the state changed meanwhile. Volatile because it is read on a background
     * dispatcher.
     */
    @Volatile private var stateVersion = 0
    /**
     * Drives the whole layout through the observer in setupBinding; it starts as Loading.
     */
    private val screenStateLiveData: MutableLiveData<ScreenState> = MutableLiveData(ScreenState.Loading)
    /**
     * Drives only the code field's error and accent look.
     */
    private val fieldStateLiveData: MutableLiveData<FieldState> = MutableLiveData(FieldState.Normal)

    private fun scrollToCodeField() {
        if (!binding.codeLayout.isVisibleOnScreen()) {
            val scrollView = binding.contentScroll
            scrollView.scrollToCenter(binding.codeLayout)
        }
    }

    /**
     * In SMSCode it follows smsAvailable, in CallCode it follows callAvailable, and in any other
     * state only a ban turns resending off.
     */
    private fun isResendAvailable(): Boolean {
        return when (state) {
            State.SMSCode -> profileLimits.smsAvailable
            State.CallCode -> profileLimits.callAvailable
            else -> !profileLimits.isBanned
        }
    }

    private fun isCallOrVariantsAvailable(): Boolean {
        return profileLimits.callAvailable || authController.hasVariants()
    }

    /**
     * Sets up SMS Retriever listening for one message; after each received code it calls itself
     * again, so listening continues for the next SMS.
     */
    private fun registerSmsReceiver(timeoutMills: Long) {
        // Unregistering first keeps at most one receiver registered across these repeated calls.
        smsCodeReceiver?.let {
            Log.d(logTag, "Unregister SMS receiver")
            requireContext().unregisterReceiver(it)
        }
        startSmsRetriever()
        smsCodeReceiver = SmsCodeReceiver(
            { code ->
                Log.d(logTag, "Got verification code")
                notification?.dismiss()
                // The callback can fire after the fragment is detached, so nothing is shown then.
                if (isAdded) {
                    // The toast's action fills the code field; the field's text watcher then
                    // starts the check once the text is longer than three characters.
                    notification = (activity as MainUI?)?.showToast(R.string.code_received, arrayOf<Any>(code)) {
                        if (isAdded) binding.codeInput.setText(code)
                        true
                    }
                    registerSmsReceiver(timeoutMills)
                }
            },
            {
                // The second callback only restarts the retriever, without changing the receiver.
                if (isAdded) startSmsRetriever()
            }
        ).also {
            val filter = IntentFilter()
            filter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
            Log.d(logTag, "Register SMS receiver")
            // Exported, but delivery is limited to senders holding SmsRetriever.SEND_PERMISSION.
            ContextCompat.registerReceiver(
                requireContext(),
                it,
                filter,
                SmsRetriever.SEND_PERMISSION,
                null,
                ContextCompat.RECEIVER_EXPORTED
            )
        }
    }

    private fun startSmsRetriever() {
        // True when no request exists (isComplete on null gives null, which is not false), when
        // the last one completed or when it was cancelled, so a start still in flight is not
        // repeated.
        if (smsRetrieverTask?.isComplete != false || smsRetrieverTask?.isCanceled == true) {
            smsRetrieverTask = SmsRetriever.getClient(requireActivity()).startSmsRetriever()
                .addOnSuccessListener {
                    Log.d(logTag, "SMS Retriever successfully registered")
                }.addOnFailureListener {
                    reportWarningWithThrowable(it, "Failed to initialize SMSRetriever")
                }
        }
    }

    /**
     * Reports which channel the code came from: any Call-family state gives "call", any Sms-family
     * state gives "sms", and otherwise a text naming the current state class, for example "Invalid
     * state: Loading".
     */
    private suspend fun checkCode(code: String) {
        val action = screenStateLiveData.value.let {
            when (it) {
                is ScreenState.Call -> "call"
                is ScreenState.Sms -> "sms"
                else -> "Invalid state: ${it?.javaClass?.simpleName}"
            }
        }
        verifyCode(code, action, this::onCheckCodeResult)
    }

    /**
     * A null code means the check failed; a non-null one is the accepted code that the field
     * observer later passes to onCodeSuccess.
     */
    private fun onCheckCodeResult(code: String?) {
        if (code == null) {
            fieldStateLiveData.value = FieldState.Error
        } else {
            fieldStateLiveData.value = FieldState.Success(code)
        }
    }

    /**
     * Fetches limits and, when allowed, mobile ID availability, then picks the first real state
     * through setInitialState.
     */
    private suspend fun checkAvailability() = withContext(Dispatchers.Default) {
        screenStateLiveData.postValue(ScreenState.Loading)
        val mobileIDDisabled = App.appContext.appSettings.auth.mobileIDDisabled
        // Captured before the network calls so a setState that happens meanwhile makes these
        // results stale.
        val version = stateVersion
        launchTask(launchScope()) {
            // Mobile ID is only probed when it is not disabled by config
            val mobileIdAvailable = if (mobileIDDisabled) null else isMobileIdAvailable(phone)
            // A skipped probe gives null, which counts as unavailable.
            val canUseMobileID = mobileIdAvailable == true
            val limits = App.rpc.getProfileLimits(phone)?.result
            // Any setState after the launch changed stateVersion, so its outcome wins and these
            // results are dropped.
            if (version != stateVersion) return@launchTask
            if (limits == null) {
                // The Error state makes the screen observer close the screen.
                screenStateLiveData.value = ScreenState.Error
            } else {
                // Stored before setInitialState, because isCallOrVariantsAvailable reads the
                // field, not the limits parameter.
                profileLimits = limits
                setInitialState(limits, canUseMobileID)
            }
        }
    }

    /**
     * Priority is ban, then mobile ID, then SMS, then call or variants, then nothing. Example: not
     * banned, no mobile ID, smsAvailable false and callAvailable true gives AuthVariants.
     */
    private fun setInitialState(limits: ApiProfileLimits = profileLimits, canUseMobileID: Boolean = false) {
        setState(
            when {
                limits.isBanned -> State.Banned
                canUseMobileID -> State.Seemless
                limits.smsAvailable -> State.SMSCode
                isCallOrVariantsAvailable() -> State.AuthVariants
                else -> State.NoVariants
            }
        )
    }

    /**
     * Shows the loader and runs mobile ID authorization, handing it setInitialState and
     * onCheckCodeResult as callbacks.
     */
    private suspend fun checkMobileId() = withContext(Dispatchers.Default) {
        screenStateLiveData.postValue(ScreenState.Loading)
        launchTask(launchScope()) {
            authorizeViaMobileId(
                this@ACodeScreen::setInitialState,
                this@ACodeScreen::onCheckCodeResult
            )
        }
    }

    /**
     * List rows prepended by showAuthVariants; CallItem is one object because at most one call
     * button is shown.
     */
    private data class TitleItem(val textResId: Int) : AuthController.AuthItem
    private data object CallItem : AuthController.AuthItem

    /**
     * Requests or resumes a call code through requestCode, mapping each outcome to a Call-family
     * ScreenState, Banned or a move to AuthVariants.
     */
    private suspend fun checkViaCall(doRequest: Boolean) {
        // A refusal that the refreshed limits already showed is logged once.
        var limitLogged = false
        requestCode(
            doRequest,
            App.appContext::timeoutCallTimeline,
            ::doCallback,
            R.string.call_request_error,
            R.string.call_unavailable,
            { screenStateLiveData.postValue(ScreenState.CallSent(it)) },
            { screenStateLiveData.postValue(ScreenState.CallSentTimeout(isResendAvailable())) },
            { screenStateLiveData.postValue(ScreenState.CallSentTimeout(false)) },
            { screenStateLiveData.postValue(ScreenState.Banned) },
            {
                if (!limitLogged) logEvent("call limit reached")
                // Calls are marked used up locally so isResendAvailable, the variants screen and
                // onBackPressed stop offering them.
                profileLimits = profileLimits.copy(callAvailable = false)
                if (authController.hasVariants()) setState(State.AuthVariants)
                else screenStateLiveData.postValue(ScreenState.CallSentTimeout(false))
            },
            { previousLimits, current ->
                if (previousLimits.callAvailable && !current.callAvailable) {
                    logEvent("call limit reached")
                    limitLogged = true
                }
            }
        )
    }

    /**
     * SMS counterpart of checkViaCall; it also arms SMS Retriever so the code can be filled in
     * automatically.
     */
    private suspend fun checkViaSMS(doRequest: Boolean) {
        if (isPlayServicesUpToDate(requireActivity())) {
            // SMS Retriever needs current Play services; without them the code can still be typed
            // by hand.
            registerSmsReceiver(30000L)
        }
        // Worked out once before the request, so every SMS state posted here shows the same
        // other-variants link.
        val showOtherVariants = isCallOrVariantsAvailable() && isOtherAuthAllowed()
        // A fixed timeout with resending turned off, shared by two of the handlers below.
        val timeoutState = ScreenState.SmsSentTimeout(false, showOtherVariants)
        requestCode(
            doRequest,
            App.appContext::timeoutSMSTimeline,
            ::doSendCode,
            R.string.sms_request_error,
            R.string.sms_unavailable,
            {
                screenStateLiveData.postValue(
                    ScreenState.SmsSent(
                        it,
                        showOtherVariants
                    )
                )
            },
            {
                screenStateLiveData.postValue(
                    ScreenState.SmsSentTimeout(
                        isResendAvailable(),
                        showOtherVariants
                    )
                )
            },
            { screenStateLiveData.postValue(timeoutState) },
            { screenStateLiveData.postValue(ScreenState.Banned) },
            {
                // Refreshed limits that already show SMS as used up have logged this refusal.
                if (profileLimits.smsAvailable) logEvent("sms limit reached")
                // SMS is marked used up locally so isResendAvailable and onBackPressed stop
                // offering it.
                profileLimits = profileLimits.copy(smsAvailable = false)
                if (authController.hasVariants()) setState(State.AuthVariants)
                else screenStateLiveData.postValue(timeoutState)
            },
            { previousLimits, current ->
                if (previousLimits.smsAvailable && !current.smsAvailable) {
                    logEvent("sms limit reached")
                }
            }
        )
    }

    /**
     * The default newState re-runs the current state; forceCheck is passed on as doRequest to the
     * SMS and call checks, and onBackPressed and onResume pass false when they return to a state.
     */
    private fun setState(newState: State = state, forceCheck: Boolean = true) {
        // Kept so NoVariants can choose its message from the state it came from.
        val previous = state
        Log.d(logTag, "Set new state $newState. Previous state: $previous")
        state = newState
        // Makes any checkAvailability still running drop its results.
        stateVersion++
        stateJob?.cancel()
        stateJob = launchTask(launchScope()) {
            // Timers of the previous state are stopped before the new state starts its own.
            cancelTimers()
            when (newState) {
                State.Undefined -> checkAvailability()
                State.Seemless -> checkMobileId()
                State.SMSCode -> checkViaSMS(forceCheck)
                State.CallCode -> checkViaCall(forceCheck)
                State.Banned -> {
                    screenStateLiveData.postValue(ScreenState.Banned)
                }
                State.AuthVariants -> {
                    showAuthVariantsState()
                }
                State.NoVariants -> noAuthVariants(previous)
            }
        }
    }

    /**
     * Called from the state job, so it uses setValue; the list is the controller's current
     * variants.
     */
    private fun showAuthVariantsState() {
        val value = ScreenState.AuthVariants(
            authController.variants(),
            profileLimits.callAvailable
        )
        screenStateLiveData.value = value
    }

    /**
     * Swaps the code form for the variants list. Example: call available with two variants gives
     * the call-and-other title, the call button and both variants; with no variants only the call
     * title and button remain; without a call, the other title precedes the variants.
     */
    private fun showAuthVariants(binding: ScreenCodeBinding, variants: ScreenState.AuthVariants) {
        binding.contentScroll.visibility = View.GONE
        binding.authVariants.visibility = View.VISIBLE
        activity?.hideKeyboard()
        binding.title.setText(titleTextResId)
        val list = variants.variants
        authAdapter.setItems(
            if (variants.callAvailable) {
                if (list.isNotEmpty()) {
                    listOf(TitleItem(R.string.auth_variants_call_and_other_title), CallItem) + list
                } else {
                    listOf(TitleItem(R.string.auth_variants_call_title), CallItem)
                }
            } else {
                listOf(TitleItem(R.string.auth_variants_other_title)) + list
            }
        )
    }

    /**
     * Rebuilds the code form for a call; the screen observer calls it only when coming from a
     * non-Call state.
     */
    private fun showCallCodeLayout(binding: ScreenCodeBinding) {
        binding.authVariants.visibility = View.GONE
        binding.contentScroll.visibility = View.VISIBLE
        binding.title.setText(titleTextResId)
        binding.sendCodeRepeatButton.setText(R.string.call_repeat)
        binding.sendCodeRepeatButton.setOnClickListener {
            logEvent("call again tap")
            setState(State.CallCode)
            profileLimits = profileLimits.copy(callAvailable = false)
        }
        binding.description.text = getString(R.string.call_description, formattedPhone()).spannedHtml()
        binding.descriptionSecondLine.setText(R.string.call_description_second_line)
        binding.descriptionSecondLine.isVisible = true
        // The "no code" hint is used only for SMS.
        binding.noCodeInfo.visibility = View.GONE
    }

    /**
     * Rebuilds the code form for SMS; the screen observer calls it only when coming from a non-Sms
     * state.
     */
    private fun showSmsCodeLayout(binding: ScreenCodeBinding) {
        binding.authVariants.visibility = View.GONE
        binding.contentScroll.visibility = View.VISIBLE
        binding.title.setText(titleTextResId)
        binding.sendCodeRepeatButton.setText(R.string.sms_repeat)
        binding.sendCodeRepeatButton.setOnClickListener {
            logEvent("Send code again tap")
            setState(State.SMSCode)
        }
        binding.description.text = getString(descriptionTextResId, formattedPhone()).spannedHtml()
        binding.descriptionSecondLine.isVisible = false
        // Posted so focus is requested after the views are laid out.
        binding.root.post { focusCodeField(binding) }
    }

    private fun focusCodeField(binding: ScreenCodeBinding) {
        // The keyboard opens and the field is scrolled into view only when focus was actually
        // granted.
        if (binding.codeInput.requestFocus()) {
            showKeyboardFromFragment(binding.codeInput)
            onKeyboardShown()
        }
    }

    /**
     * Shows why nothing can be sent, using the call message only when the last state was CallCode,
     * then closes the screen after 500 ms.
     */
    private fun noAuthVariants(lastState: State = state) {
        val messageResId = if (lastState == State.CallCode) R.string.call_unavailable else R.string.sms_unavailable
        showErrorNotification(messageResId)
        postDelayed("Delay task token", 500L) {
            closeScreen(BackReason.Error)
        }
    }

    /**
     * Fills the banned text lazily with the formatted phone and hides the keyboard; the banner
     * itself is shown by the screen observer.
     */
    private fun showBannedLayout(binding: ScreenCodeBinding) {
        binding.numberBlockedText.setTextFromProvider {
            getString(R.string.number_blocked_text, formattedPhone())
        }
        activity?.hideKeyboard()
    }

    /**
     * The first back press only hides a visible keyboard.
     */
    override fun onBackPressed(): Boolean {
        if (isKeyboardVisible()) {
            activity?.hideKeyboard()
            return true
        }
        val limits = profileLimits
        // AuthVariants goes back to SMS if SMS is left; CallCode goes to the variants when a call
        // or variants exist, else to SMS; every other case leaves the screen through super.
        val state: State? = when (this.state) {
            State.AuthVariants -> if (limits.smsAvailable) State.SMSCode else null
            State.CallCode -> when {
                isCallOrVariantsAvailable() -> State.AuthVariants
                limits.smsAvailable -> State.SMSCode
                else -> null
            }
            else -> null
        }
        return if (state == null) {
            super.onBackPressed()
        } else {
            // forceCheck false returns to the state without asking for a new code.
            setState(state, false)
            true
        }
    }

    private fun onKeyboardShown() {
        scrollToCodeField()
    }

    /**
     * Delayed 200 ms so the scroll happens after the layout settles.
     */
    override fun onDeferredResume() {
        binding.root.postDelayed(this::scrollToCodeFieldDelayed, 200)
    }

    private fun scrollToCodeFieldDelayed() {
        scrollToCodeField()
    }

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        authController.restoreState(bundle)
        // Reads the saved ordinal under "State", falling back to Undefined, which forces a fresh
        // limits check.
        state = State.entries[bundle.getInt("State", State.Undefined.ordinal)]
    }

    /**
     * Writes the controller's data and State into the same Bundle that restoreState reads.
     */
    override fun saveState(): Bundle = super.saveState().also {
        authController.saveState(it)
        it.putEnum("State", state)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        authController.attach(this)
    }

    /**
     * The receiver is unregistered and cleared so a later registerSmsReceiver does not unregister
     * it a second time.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        notification?.dismiss()
        smsCodeReceiver?.let { requireContext().unregisterReceiver(it) }
        smsCodeReceiver = null
    }

    /**
     * Wires the views and the three observers; the screen observer holds previousState in a local,
     * so it starts empty for each new view.
     */
    override fun setupBinding(
        binding: ScreenCodeBinding,
        inflater: LayoutInflater
    ) {
        binding.toolbar.applyUiPaddingToView(activity as MainUI?)
        binding.contentScroll.applyPaddingExceptTop()
        binding.authVariants.applyPaddingExceptTop()
        binding.numberBlockedBanner.applyPaddingExceptTop()

        binding.chatButton.setOnClickListener {
            logEvent("go to chat tap", "banned" to "no")
            navigateTo(TargetScreen.Chat(TargetScreen.Chat.Source.CodeScreen), null)
        }
        binding.backButton.root.setOnClickListener { goBack() }
        ExternalImage.NumberBlocked.loadInto(binding.blockedImage)
        val codeEditText: EditText = binding.codeInput
        // Only the IME "go" action is handled; it is consumed even when the text is blank, in
        // which case nothing is checked.
        codeEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                val code = codeEditText.text.toString()
                if (!code.isBlank()) {
                    launchTask(launchScope()) { checkCode(code) }
                }
                true
            } else false
        }
        codeEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val code = s?.toString()?.trim() ?: ""
                // A trimmed length of four or more starts a check, so typing "1234" checks on the
                // fourth digit, and every later keystroke checks again.
                if (code.length > 3) {
                    launchTask(launchScope()) { checkCode(code) }
                }
            }
        })
        binding.title.setText(titleTextResId)
        binding.noCodeInfo.setOnClickListener {
            logEvent("didn't receive code tap")
            it.showTooltip(R.string.no_code_hint)
        }

        binding.authVariants.adapter = authAdapter
        binding.authVariants.addItemDecoration(
            SpaceDividerItemDecoration(
                RecyclerView.VERTICAL,
                dpToPx(16)
            )
        )
        binding.otherAuthVariants.setOnClickListener {
            logEvent("other auth variants tap")
            setState(
                if (isCallOrVariantsAvailable()) State.AuthVariants
                else State.NoVariants
            )
        }

        fieldStateLiveData.observe(viewLifecycleOwner) { fieldState ->
            when (fieldState) {
                FieldState.Normal -> {
                    binding.codeLayout.setErrorEnabled(false)
                    binding.codeLayout.setAccentEnabled(false)
                }
                // The error shows for 2000 ms, then the field is cleared and reset; the cleared
                // text is too short to start another check.
                FieldState.Error -> {
                    binding.codeLayout.setError(R.string.code_invalid)
                    postDelayed("Delay task token", 2000L) {
                        binding.codeInput.text?.clear()
                        fieldStateLiveData.value = FieldState.Normal
                    }
                }
                is FieldState.Success -> {
                    // An accepted code stops the countdowns and zeroes both App-wide timelines, so
                    // a later screen starts without an old wait.
                    activity?.hideKeyboard()
                    binding.codeLayout.setAccentEnabled(true)
                    cancelTimers()
                    App.appContext.timeoutCallTimeline = 0L
                    App.appContext.timeoutSMSTimeline = 0L
                    postDelayed("Delay task token", 2000L) {
                        // After the 2000 ms pause the success is delivered only if the screen is
                        // still resumed; the field resets either way.
                        if (isResumed) {
                            onCodeSuccess(fieldState.code)
                        }
                        fieldStateLiveData.value = FieldState.Normal
                    }
                }
            }
        }
        // The "no code" hint appears once less than this time is left on the SMS timer
        val noCodeInfoDelayMillis = 15000L
        // The layout is rebuilt only when switching between the Sms and Call families. This starts
        // with no tracked state, so the first Sms or Call state always builds it.
        var previousState: ScreenState? = null
        screenStateLiveData.observe(viewLifecycleOwner) { screenState ->
            if (screenState == ScreenState.Error) {
                hideLoading()
                closeScreen(BackReason.Error)
                return@observe
            }
            // The loader and banner visibility follow every new value, not only changes.
            binding.loader.root.visibility = if (screenState == ScreenState.Loading) View.VISIBLE else View.GONE
            binding.numberBlockedBanner.visibility = if (screenState == ScreenState.Banned) View.VISIBLE else View.GONE
            // The code toast survives only while an SMS state is shown.
            notification?.let {
                if (screenState !is ScreenState.SmsSent && screenState !is ScreenState.SmsSentTimeout) {
                    it.dismiss()
                }
            }
            when (screenState) {
                is ScreenState.Banned -> showBannedLayout(binding)
                is ScreenState.AuthVariants -> showAuthVariants(binding, screenState)
                is ScreenState.CallSent -> {
                    // The call form is rebuilt and scrolled to only when entering the Call family;
                    // later ticks just update the countdown.
                    if (previousState !is ScreenState.Call) {
                        showCallCodeLayout(binding)
                        scrollToCodeField()
                    }
                    // Example: 75500 ms left gives secondsLeft 75, shown as 1 minute and 15
                    // seconds.
                    val millisLeft = screenState.timelineTill - System.currentTimeMillis()
                    if (millisLeft <= 0L) {
                        // Setting the timeout value sends it back through this observer; returning
                        // skips the expired countdown and leaves previousState as it was.
                        screenStateLiveData.value = ScreenState.CallSentTimeout(isResendAvailable())
                        return@observe
                    }
                    val secondsLeft = millisLeft.div(1000)
                    binding.sendCodeRepeatButton.visibility = View.VISIBLE
                    binding.sendCodeRepeatButton.isEnabled = false
                    binding.sendCodeRepeatButton.text =
                        getString(R.string.call_repeat_timer, secondsLeft / 60, secondsLeft % 60)
                    binding.otherAuthVariants.visibility = View.GONE
                }
                is ScreenState.CallSentTimeout -> {
                    if (previousState !is ScreenState.Call) {
                        showCallCodeLayout(binding)
                    }
                    binding.sendCodeRepeatButton.setText(R.string.call_repeat)
                    binding.sendCodeRepeatButton.isEnabled = true
                    binding.sendCodeRepeatButton.visibility = if (screenState.canCallAgain) View.VISIBLE else View.GONE
                    binding.noCodeInfo.visibility = View.GONE
                    binding.otherAuthVariants.visibility = View.GONE
                }
                is ScreenState.SmsSent -> {
                    if (previousState !is ScreenState.Sms) {
                        showSmsCodeLayout(binding)
                    }
                    val millisLeft = screenState.timelineTill - System.currentTimeMillis()
                    if (millisLeft <= 0L) {
                        screenStateLiveData.value = ScreenState.SmsSentTimeout(isResendAvailable(), screenState.showOtherVariants)
                        return@observe
                    }
                    // The hint appears once less than 15000 ms remain, for example at 14000 ms but
                    // not at 20000 ms.
                    binding.noCodeInfo.visibility =
                        if (millisLeft < noCodeInfoDelayMillis) View.VISIBLE else View.GONE
                    val secondsLeft = millisLeft.div(1000)
                    binding.sendCodeRepeatButton.visibility = View.VISIBLE
                    binding.sendCodeRepeatButton.isEnabled = false
                    binding.sendCodeRepeatButton.text =
                        getString(R.string.sms_repeat_timer, secondsLeft / 60, secondsLeft % 60)
                    binding.otherAuthVariants.visibility = if (screenState.showOtherVariants) View.VISIBLE else View.GONE
                    scrollToCodeField()
                }
                is ScreenState.SmsSentTimeout -> {
                    if (previousState !is ScreenState.Sms) {
                        showSmsCodeLayout(binding)
                    }
                    binding.sendCodeRepeatButton.setText(R.string.sms_repeat)
                    binding.sendCodeRepeatButton.isEnabled = true
                    // canCallAgain here means resending an SMS is allowed.
                    binding.sendCodeRepeatButton.visibility = if (screenState.canCallAgain) View.VISIBLE else View.GONE
                    binding.noCodeInfo.visibility = View.VISIBLE
                    binding.otherAuthVariants.visibility = if (screenState.showOtherVariants) View.VISIBLE else View.GONE
                }
                else -> {}
            }
            previousState = screenState
        }
        // While the controller works the screen shows the loader, and when it finishes the
        // variants list is rebuilt from its current variants.
        authController.loaderState().observe(viewLifecycleOwner) { loaderState ->
            screenStateLiveData.postValue(
                when (loaderState) {
                    AuthController.LoaderState.Shown -> ScreenState.Loading
                    AuthController.LoaderState.Hidden -> ScreenState.AuthVariants(
                        authController.variants(),
                        profileLimits.callAvailable
                    )
                }
            )
        }
    }

    override fun onZaltaFenAuthResult(intent: Intent) {
        authController.onZaltaFenAuthResult(intent)
    }

    override fun onTidAuthResult(intent: Intent) {
        authController.onTidAuthResult(intent)
    }

    /**
     * Countdowns are stopped on pause; onResume re-enters the state, which starts them again.
     */
    override fun onPause() {
        authController.onPause()
        activity?.hideKeyboard()
        cancelTimers()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        authController.onResume()
        val limits = profileLimits
        // With no ban and nothing left to offer, the screen reports it and closes instead of
        // re-entering a state.
        if (!limits.isBanned && !limits.callAvailable && !limits.smsAvailable && !authController.hasVariants()) {
            noAuthVariants()
            return
        }
        val current = state
        // A ban overrides the saved state; a new state or Undefined forces a fresh check, while an
        // unchanged state resumes without a new request.
        val newState = if (limits.isBanned) State.Banned else current
        setState(newState, newState == State.Undefined || newState != current)
        // The SMS or call check runs in the job launched by setState above.
        when (newState) {
            State.SMSCode, State.CallCode -> {}
            else -> {
                cancelTimers()
                App.appContext.timeoutCallTimeline = 0L
                App.appContext.timeoutSMSTimeline = 0L
            }
        }
    }

    /**
     * Work states driven by setState; the ordinal is what restoreState reads back.
     */
    private enum class State {
        Undefined, Seemless, SMSCode, CallCode, Banned, AuthVariants, NoVariants
    }

    /**
     * Render states consumed only by the screen observer.
     */
    private sealed interface ScreenState {
        data object Error : ScreenState
        data object Loading : ScreenState

        data object Banned : ScreenState
        /**
         * Sms and Call are marker interfaces that let the observer tell when the code form must be
         * rebuilt.
         */
        interface Sms : ScreenState
        data class SmsSent(val timelineTill: Long, val showOtherVariants: Boolean) : Sms
        data class SmsSentTimeout(val canCallAgain: Boolean, val showOtherVariants: Boolean) : Sms
        interface Call : ScreenState
        data class CallSent(val timelineTill: Long) : Call
        data class CallSentTimeout(val canCallAgain: Boolean) : Call
        data class AuthVariants(val variants: List<AuthController.AuthItem>, val callAvailable: Boolean) : ScreenState
    }

    /**
     * Code field looks; Success carries the accepted code until it is delivered.
     */
    private sealed interface FieldState {
        data object Normal : FieldState
        data object Error : FieldState
        data class Success(val code: String) : FieldState
    }
}
