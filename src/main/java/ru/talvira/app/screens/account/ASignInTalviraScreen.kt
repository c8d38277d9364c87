/*
 * Sign-in screen for a phone number and password. setupBinding wires the fields and tap handlers,
 * or closes at once when a user is already logged in. Every login path goes through doLogin, which
 * checks the input, calls App.rpc.login and then either finishes through closeAndExitFlow or
 * reports the error. Subclasses decide what happens after a successful sign-in by implementing
 * onSignInFinished.
 */
package ru.talvira.app.screens.account

import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import kotlinx.coroutines.isActive
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.databinding.ScreenSignInBinding
import ru.talvira.app.logic.navigation.BackReason
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.Screen
import ru.talvira.app.screens.ScreenGroup
import ru.talvira.app.ui.PhoneEditBox
import ru.talvira.app.utils.Event
import ru.talvira.app.utils.applyUiPaddingToView
import ru.talvira.app.utils.getApiErrorText
import ru.talvira.app.utils.hideKeyboard
import ru.talvira.app.utils.showTooltip
import unnamed.launchTask
import ru.talvira.app.utils.showKeyboardFromFragment

/**
 * Экран авторизации по номеру телефона и паролю.
 */
abstract class ASignInTalviraScreen : AppScreen<ScreenSignInBinding>(
    ScreenSignInBinding::class.java,
    Screen.SignIn,
    group = ScreenGroup.SignIn,
) {

    // номер телефона для подстановки при возврате на экран
    private var pendingPhone: String = ""

    override fun setupBinding(binding: ScreenSignInBinding, inflater: LayoutInflater): Unit = with(binding) {
        root.applyUiPaddingToView(activity as MainUI?)

        // Progress is shown while the handlers are wired. For a user who is already logged in, it
        // is hidden again and the screen closes with BackReason.Flow, so no handlers are attached.
        showProgress(true)
        if (App.appContext.isLoggedIn) {
            showProgress(false)
            closeScreen(BackReason.Flow)
            return@with
        }

        codeWrapper.let { layout ->
            layout.setSuffixIcon(R.drawable.g1) { it.showTooltip(R.string.pa) }
            // While the field has focus, the caret sits at the end and the suffix icon clears the
            // text. When focus is lost, the icon goes back to showing the tooltip.
            layout.setEditorOnFocusChangeListener { view, isFocused ->
                if (isFocused) {
                    val editText = view as EditText
                    editText.setSelection(editText.text?.length ?: 0)
                    layout.setSuffixIcon(R.drawable.E0) { editText.text?.clear() }
                }
                else {
                    layout.setSuffixIcon(R.drawable.g1) { it.showTooltip(R.string.pa) }
                }
            }
        }

        phoneEditBox.setSelection(phoneEditBox.text?.length ?: 0)

        // Both IME Done on the password field and a tap on the title go to doLogin.
        textInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                doLogin(phoneEditBox, textInput)
                true
            }
            else
                false
        }
        titleText.setOnClickListener {
            doLogin(phoneEditBox, textInput)
        }

        subtitleText.setOnClickListener {
            logEvent("Sign in by code tap")
            activity?.hideKeyboard()
            phoneEditBox.clearFocus()
            textInput.clearFocus()
            // Only digits are kept, so "+7 (912) 345-67-89" becomes "79123456789". A null text
            // gives an empty string.
            val phone = phoneEditBox.text?.replace("\\D".toRegex(), "") ?: ""
            navigateTo(TargetScreen.RestorePassword(phone), null)
        }

        toolbar.root.setOnClickListener {
            activity?.hideKeyboard()
            goBack()
        }
        showProgress(false)
    }

    private fun doLogin(phone: PhoneEditBox, password: EditText) {
        launchTask(launchScope()) {
            activity?.hideKeyboard()
            phone.clearFocus()
            password.clearFocus()
            // The phone error is set before the password check returns, so one attempt can flag
            // both fields. The request is sent only when the phone is complete and the password is
            // not empty.
            val isPhoneValid = phone.isComplete()
            if (!isPhoneValid)
                binding.codeWrapper.setError(R.string.v6)
            if (password.text.isEmpty()) {
                binding.inputWrapper.setError(R.string.v6)
                return@launchTask
            }
            if (!isPhoneValid)
                return@launchTask
            val phoneNumber = phone.phoneNumber
            // A null reply means the request failed. A reply with a non-blank result counts as
            // success, and any other reply is handled as an API error.
            val loginMessage = App.rpc.login(phoneNumber, password.text.toString())
            val granted = loginMessage?.result != null
            val authType = Event.AuthType.Talvira
            logEvent("Authorize", Event.authMethodPair(authType, granted))
            // The login call can outlast the screen, so the attempt is logged first and the UI is
            // left alone once the coroutine is cancelled.
            if (!isActive)
                return@launchTask

            if (loginMessage == null) {
                showErrorNotification()
                return@launchTask
            }

            if (!loginMessage.result.isNullOrBlank()) {
                closeAndExitFlow()
            }
            else {
                // Without a context, the generic n7 message is shown instead, and no error
                // notification appears.
                val errorText = context?.getApiErrorText(loginMessage.error) ?: run {
                    showMessage(R.string.n7)
                    null
                }
                errorText?.let { showErrorNotification(it) }
                // Error code 506 sends the user to password recovery with the digits of the
                // entered phone.
                if (loginMessage.error?.code == 506) {
                    // Этот пользователь уже регистрировался, предложим ему восстановить пароль
                    activity?.hideKeyboard()
                    val phoneClean = phone.text?.replace("\\D".toRegex(), "") ?: ""
                    navigateTo(TargetScreen.RestorePassword(phoneClean), null)
                }
            }
        }
    }

    /**
     * MainUI is told about the authorization before the subclass hook runs.
     */
    private fun closeAndExitFlow() {
        (activity as MainUI?)?.onUserAuthorized()
        onSignInFinished()
    }

    protected abstract fun onSignInFinished()

    /**
     * The progress bar and the content are never visible at the same time.
     */
    private fun showProgress(show: Boolean) {
        binding.progressBar.visibility =
            if (show) View.VISIBLE else View.GONE
        binding.contentLayout.visibility =
            if (show) View.GONE else View.VISIBLE
    }

    override fun onBackPressed(): Boolean {
        activity?.hideKeyboard()
        return super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // pendingPhone is used once and then cleared. The password field takes focus 300 ms later
        // and opens the keyboard.
        if (pendingPhone.isNotEmpty()) {
            binding.phoneEditBox.setText(pendingPhone)
            pendingPhone = ""
            with(binding.textInput) {
                postDelayed({
                    this.requestFocus()
                    this@ASignInTalviraScreen.showKeyboardFromFragment(this)
                }, 300L)
            }
        }
    }
}
