/*
 * Serves as the shared base for code-entry auth screens driven by a CascadeAuthPresenter view
 * model. setupBinding wires resend, cancel, change-number and help actions, and a keyboard submit
 * that sends the typed code to confirmCode. onBindingReady observes loading, errors and UI state
 * to toggle the scroll content, scroll to the code field and lock the change-number button. A code
 * can also come from an SMS result in onActivityResult, which fills the code field without
 * submitting it. onBackPressed steps back through auth states according to the current state's
 * ordinal.
 */
package ru.talvira.app.screens.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.core.view.postDelayed
import androidx.core.widget.doOnTextChanged
import com.google.android.gms.auth.api.phone.SmsRetriever
import java.util.regex.Pattern
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.screens.account.APhoneConfirmScreen
import unnamed.AppPreferences
import unnamed.ArgumentDelegate
import unnamed.AuthEventParams
import unnamed.AuthState
import unnamed.CascadeAuthPresenter
import unnamed.CodeAuthParamsToken
import unnamed.CodeScreenAdapter
import unnamed.InfoBanner
import unnamed.IntentHandler
import unnamed.IntentReceiver
import unnamed.PermissionRequest
import unnamed.ScreenId
import unnamed.SpacingDecoration
import unnamed.hide
import unnamed.hideKeyboardFromFragment
import unnamed.imageHelper
import unnamed.isHidden
import unnamed.preferences
import unnamed.sanitizeCode
import unnamed.scrollToViewDelayed
import unnamed.setupToolbar
import unnamed.spToPx

abstract class ACodeScreen<VM : CascadeAuthPresenter>(screenId: ScreenId) :
    APhoneConfirmScreen<PermissionRequest, VM>(PermissionRequest::class.java, screenId), IntentReceiver,
    IntentHandler {
    /**
     * Read back from the screen arguments; applyAuthEventParams writes it, and the help button
     * passes it to the router.
     */
    private var authEventParams: AuthEventParams by ArgumentDelegate(screenArgs(), CodeAuthParamsToken())

    @get:StringRes
    val textRes: Int = R.string.sign_in_code_hint

    private val adapter by lazy {
        CodeScreenAdapter(this)
    }

    /**
     * Shows items[number] now and then schedules the next item every 2000 ms, stopping after the
     * last one. With three items and number 0, item 0 shows at once, item 1 after 2 s and item 2
     * after 4 s. The array must be non-empty and number must be a valid index.
     */
    fun startLoaderTextCycle(binding: PermissionRequest, items: Array<String>, number: Int) {
        binding.loaderText.text = items[number]
        if (number >= items.size - 1) return
        postDelayed("Loader text change", 2_000L) {
            startLoaderTextCycle(binding, items, number + 1)
        }
    }

    final override fun onEnter() {
        scrollToFocusedField()
    }

    final override fun onExit() {
        // Deletes messages 200 ms after the screen is left, not synchronously.
        binding.root.postDelayed(200) { deleteMessages() }
    }

    final override fun setupBinding(binding: PermissionRequest, inflater: LayoutInflater) {
        binding.toolbar.setupToolbar(activity as MainUI)
        // The scroll content, list and empty state start hidden; the loading observer later sets
        // the scroll's visibility.
        binding.scroll.hide()
        binding.recycler.hide()
        binding.emptyState.hide()

        binding.resendButton.setOnClickListener {
            viewModel.resendCode()
        }

        binding.cancelButton.root.setOnClickListener {
            viewModel.setState(AuthState.AuthVariants)
        }

        InfoBanner.NumberBlocked.bind(App.imageHelper, binding.numberBlocked)
        val codeEdit = binding.codeEdit
        // Done, Send or Enter hides the keyboard and confirms the code only when it is non-empty,
        // but the event is consumed either way.
        codeEdit.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEND ||
                event?.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER
            ) {
                hideKeyboardFromFragment()
                val code = codeEdit.text
                if (code?.toString()?.isNotEmpty() == true) {
                    viewModel.confirmCode(code.toString())
                }
                true
            } else {
                false
            }
        }

        // Any edit, including text set from an SMS, clears the presenter's current error.
        codeEdit.doOnTextChanged { _, _, _, _ ->
            viewModel.resetError()
        }

        binding.hintText.setText(textRes)
        binding.changeNumber.setOnClickListener {
            hideKeyboardFromFragment()
            viewModel.setState(AuthState.AuthVariants)
        }

        binding.recycler.adapter = adapter
        binding.recycler.addItemDecoration(SpacingDecoration(1, false, 16.spToPx()))
        binding.helpButton.setOnClickListener {
            router.needHelp(authEventParams)
        }
    }

    final override fun onBindingReady(binding: PermissionRequest, bundle: Bundle?) {
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) hideKeyboardFromFragment()
            binding.scroll.isVisible = !it
        }

        val presenter = viewModel
        // After an error is shown, the view scrolls back to the code field so the message and
        // input stay in view.
        val onErrorShown: () -> Unit = { scrollToFocusedField() }
        presenter.errors.observeEvent(viewLifecycleOwner) { error ->
            showError(error, presenter, onErrorShown)
        }

        // Tracks the last state so that changeNumber is updated on the first emission and
        // afterwards only when the state differs.
        var previousState: Any? = null
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            if (state != previousState) binding.changeNumber.isEnabled = !state.phoneLocked
            previousState = state
        }
    }

    final override fun onBackPressed(): Boolean {
        // When the main UI is ready, the back press only hides the keyboard and is consumed.
        return if (isMainUiReady) {
            hideKeyboardFromFragment()
            true
        } else {
            val viewModel = viewModel
            val limits = viewModel.profileLimits
            // The branches depend on the declaration order of the state enum. At ordinal 2 or 3,
            // the screen goes back to AuthVariants if calls are allowed, otherwise to CascadeAwait
            // if cascade or SMS is available. At ordinal 5, it goes to CascadeAwait if either is
            // available or if resend time is left. Reordering the enum changes this behaviour.
            val nextState: AuthState? = when (viewModel.state.value.ordinal) {
                2, 3 -> {
                    if (viewModel.isCallAllowed) AuthState.AuthVariants
                    else if (limits.cascadeAvailable || limits.smsAvailable) AuthState.CascadeAwait else null
                }

                5 -> {
                    if (limits.cascadeAvailable || limits.smsAvailable) AuthState.CascadeAwait
                    else if ((App.preferences as AppPreferences).resendAvailabilityLeft > 0L) AuthState.CascadeAwait else null
                }

                else -> null
            }
            // With no next state, false is returned and the press is not handled here.
            if (nextState == null) false
            else {
                viewModel.setState(nextState)
                true
            }
        }
    }

    /**
     * Intents from both delivery paths go to the same view model handler.
     */
    final override fun deliver(intent: Intent) {
        viewModel.handleRedirectIntent(intent)
    }

    final override fun handle(intent: Intent) {
        viewModel.handleRedirectIntent(intent)
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel.attachToScreen(this)
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with an OK result and data is treated as an SMS retriever message.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            Log.d("CodeScreenReceiver", "Got message")
            // Matches the first four-digit run with a non-digit on each side. For "Your code 4821
            // ok", group 1 is 4821. A code at the very start or end of the message, or a
            // five-digit run, does not match.
            val numberPattern = Pattern.compile("\\D(\\d{4})\\D")
            val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE).orEmpty()

            numberPattern.matcher(message).apply {
                if (find()) {
                    val code = group(1)?.sanitizeCode()
                    if (code != null) {
                        Log.d(tag, "Got verification code")
                        // Only fills the field; the user still has to submit it.
                        binding.codeEdit.setText(code)
                    }
                }
            }
        }
    }

    /**
     * Does nothing while the code field is hidden.
     */
    fun scrollToFocusedField() {
        if (!binding.codeField.isHidden) scrollToViewDelayed(binding.codeField, binding.scroll)
    }

    fun applyAuthEventParams(au: AuthEventParams) {
        authEventParams = au
    }
}
