/*
 * Implements the phone-and-password sign-in screen, which reads its phone, target and analytics
 * parameters from the screen arguments. setupBinding wires the inputs so the keyboard action and
 * the submit button both go through submitPhone. submitPhone checks the fields and, when they
 * pass, runs viewModel.submit in the view model's scope. onBindingReady opens the stored target
 * either at once, when a session token already exists, or when the view model's signedIn event
 * fires. applyAuthArgs must run before the screen attaches, because onAttach already reads
 * authEventParams for analytics.
 */
package ru.talvira.app.screens.account

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.core.view.postDelayed
import androidx.fragment.app.viewModels
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.logic.navigation.TargetAction
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.ui.PhoneEditBox
import unnamed.AuthSection as AnalyticsSection
import unnamed.AppPreferences
import unnamed.ArgumentDelegate
import unnamed.AuthEventParams
import unnamed.AuthScreenRoute
import unnamed.BundleProperty
import unnamed.ResendAction
import unnamed.ScreenGroup
import unnamed.ScreenId
import unnamed.SignInBinding
import unnamed.SignInViewModel
import com.google.gson.reflect.TypeToken
import unnamed.hideKeyboardFromFragment
import unnamed.launchSafely
import unnamed.preferences
import unnamed.setupToolbar
import unnamed.showKeyboard

class SignInTalviraScreen : AppScreen<SignInBinding>(SignInBinding::class.java, ScreenId.SignIn, false, group = ScreenGroup.SignIn) {
    private val viewModel by viewModels<SignInViewModel> { SignInViewModel.Factory }
    /**
     * Stored in the screen arguments under key 7; onResume consumes it once and then resets it to
     * an empty string.
     */
    private var phone: String by BundleProperty<String>(screenArgs(), 7)
    private var target: TargetAction by ArgumentDelegate(screenArgs(), TargetTypeToken())
    private var authEventParams: AuthEventParams by ArgumentDelegate(screenArgs(), AuthParamsTypeToken())

    override fun setupBinding(binding: SignInBinding, inflater: LayoutInflater) {
        binding.toolbar.setupToolbar(activity as MainUI)

        binding.phoneWrapper.setSuffixIcon(R.drawable.ic_done) { }
        binding.phoneWrapper.setEditorOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) binding.phoneWrapper.clearError()
        }

        // Puts the cursor after any text already in the phone box, or at 0 when the text is null.
        binding.phoneBox.apply { setSelection(text?.length ?: 0) }

        // Done, Send or a hardware Enter key-down submits and consumes the event; any other action
        // returns false and is left to the default handling.
        binding.codeEdit.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                actionId == EditorInfo.IME_ACTION_SEND ||
                event?.action == KeyEvent.ACTION_DOWN &&
                event.keyCode == KeyEvent.KEYCODE_ENTER
            ) {
                submitPhone(binding.phoneBox, binding.codeEdit)
                true
            } else
                false
        }

        binding.submitButton.setOnClickListener {
            submitPhone(binding.phoneBox, binding.codeEdit)
        }

        binding.helpButton.setOnClickListener {
            router.needHelp(authEventParams)
        }

        binding.footer.root.setOnClickListener {
            router.back()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel.run {
            App.analytics.trackCartAction(
                eventParams,
                authEventParams.eventAction,
                AnalyticsSection.SignIn,
                AuthScreenRoute.AuthTalvira,
                null
            )
        }
    }

    override fun onBindingReady(binding: SignInBinding, bundle: Bundle?) {
        // If a session token is already stored, the target opens straight away and the signedIn
        // observer is never registered.
        if ((App.preferences as AppPreferences).hasSessionToken) router.openTarget(viewModel.target)
        else viewModel.signedIn.observeEvent(this) {
            router.openTarget(viewModel.target)
        }

        // The submit button stays disabled while the view model reports loading, which blocks a
        // second submit during a request.
        viewModel.loading.observe(viewLifecycleOwner) {
            binding.submitButton.isEnabled = !it
        }
    }

    override fun onResume() {
        super.onResume()
        // A phone passed in the arguments is applied only once; clearing it stops later resumes
        // from overwriting what the user typed.
        if (phone.isNotEmpty()) {
            binding.phoneBox.setText(phone)
            phone = ""
            // Shows the keyboard on the password field 300 ms after the phone is filled in.
            binding.codeEdit.postDelayed(300) {
                binding.codeEdit.showKeyboard()
            }
        }
    }

    /**
     * Always hides the keyboard and always returns false.
     */
    override fun onBackPressed(): Boolean {
        hideKeyboardFromFragment()
        return false
    }

    /**
     * Writes both values through the argument delegates, so they live in the screen arguments
     * rather than in plain fields.
     */
    fun applyAuthArgs(au: AuthEventParams, action: TargetAction) {
        target = action
        authEventParams = au
    }

    /**
     * Logs the analytics action on every call, including calls where validation then fails.
     */
    fun submitPhone(
        phoneBox: PhoneEditBox,
        codeEdit: EditText
    ) {
        App.analytics.trackAction(
            params,
            authEventParams.eventAction,
            AnalyticsSection.SignIn,
            ResendAction.Button,
            AuthScreenRoute.AuthTalvira,
            "talvira"
        )
        // Hiding the keyboard and clearing focus comes before validation; the phone wrapper's
        // focus listener clears its error, so it must not refire after the error is set.
        hideKeyboardFromFragment()
        phoneBox.clearFocus()
        codeEdit.clearFocus()
        // Runs both checks so that an incomplete phone and an empty password can both show errors
        // at once.
        var valid = true
        if (!phoneBox.isComplete) {
            binding.phoneWrapper.setError(R.string.error_wrong_phone)
            valid = false
        }
        // An empty password sets an error on the code wrapper, and nothing is submitted.
        if (codeEdit.text.isEmpty()) {
            binding.codeWrapper.setError(R.string.error_wrong_phone)
        } else {
            // Submits only when the phone is complete and the password is non-empty.
            if (valid) {
                val phoneNumber = phoneBox.phoneNumber
                val password = codeEdit.text.toString()
                launchSafely(viewModel.scope) {
                    viewModel.submit(phoneNumber, password)
                }
            }
        }
    }

    /**
     * Concrete subclasses keep the generic type argument, so the argument delegates can read
     * TargetAction and AuthEventParams back out of the bundle.
     */
    class TargetTypeToken : TypeToken<TargetAction>()

    class AuthParamsTypeToken : TypeToken<AuthEventParams>()
}
