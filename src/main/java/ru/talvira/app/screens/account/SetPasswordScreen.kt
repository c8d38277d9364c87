package ru.talvira.app.screens.account

import android.view.LayoutInflater
import android.view.View

import androidx.core.widget.addTextChangedListener

import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.databinding.ScreenSetNewPasswordBinding
import ru.talvira.app.logic.navigation.BackReason
import ru.talvira.app.logic.navigation.TargetAction
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.ScreenGroup
import ru.talvira.app.utils.applyBottomPadding
import ru.talvira.app.utils.applyPaddingExceptTop
import ru.talvira.app.utils.applyUiPaddingToView
import ru.talvira.app.utils.getApiErrorText
import ru.talvira.app.utils.hideKeyboard

import unnamed.ArgumentDelegate
import unnamed.PasswordFocusListener
import unnamed.ScreenId
import unnamed.launchTask

/**
 * Form for choosing a password by entering it twice. Submission stays disabled until both fields
 * hold text.
 */
class SetPasswordScreen : AppScreen<ScreenSetNewPasswordBinding>(
    ScreenSetNewPasswordBinding::class.java,
    ScreenId.SetPassword,
    toolbarBackgroundEnabled = false,
    group = ScreenGroup.SignIn
) {
    /** The SMS code of a password reset; none for the signed-in user who sets one from the menu. */
    private val code: String? by ArgumentDelegate(argumentsStore, 6)

    /**
     * Read from the input on every access, so the value is always current. It needs the binding to
     * exist and is null when the field has no text.
     */
    val password: String? get() = binding.passwordEdit.text?.toString()
    val repeatPassword: String? get() = binding.confirmEdit.text?.toString()

    // Enables the view only when both password fields are filled
    fun updateButtonState(view: View): View {
        // Whitespace-only text counts as unfilled. The same view is returned so the call can be
        // chained.
        view.isEnabled = !password.isNullOrBlank() && !repeatPassword.isNullOrBlank()
        return view
    }

    override fun setupBinding(bv: ScreenSetNewPasswordBinding, inflater: LayoutInflater) {
        bv.headerView.applyUiPaddingToView(activity as MainUI?)
        bv.scrollView.applyPaddingExceptTop()
        bv.buttonLayout.applyBottomPadding()
        bv.headerView.setOnClickListener { goBack() }
        bv.buttonLayout.setOnClickListener { submit(bv, it) }
        bv.passwordInput.editorOnFocusChangeListener = PasswordFocusListener(this, bv, 0)
        bv.passwordEdit.addTextChangedListener { updateButtonState(bv.buttonLayout) }
        bv.confirmInput.editorOnFocusChangeListener = PasswordFocusListener(this, bv, 1)
        bv.confirmEdit.addTextChangedListener { updateButtonState(bv.buttonLayout) }
    }

    /**
     * Checks run in order (empty password, empty repeat, mismatch), so one tap shows at most one
     * error. A valid pair goes to auth.SetPassword with the reset code, if any.
     */
    private fun submit(bv: ScreenSetNewPasswordBinding, view: View) {
        logEvent("set password")
        activity?.hideKeyboard()
        val password = password
        val repeatPassword = repeatPassword
        if (password.isNullOrBlank()) {
            bv.passwordInput.setError(R.string.account_empty_password_error)
        } else if (repeatPassword.isNullOrBlank()) {
            bv.confirmInput.setError(R.string.account_empty_repeat_password_error)
        } else if (password != repeatPassword) {
            bv.confirmInput.setError(R.string.account_password_not_match_error)
        } else {
            // Disabled while the request runs, so a second tap cannot start another one.
            view.isEnabled = false
            launchTask(launchScope()) {
                val call = App.rpc.setPassword(code, password)
                if (call?.result == true) {
                    showMessage(R.string.set_password_done)
                    // A reset's password ends the sign-in: its screens go, the code screen under this one too.
                    if (code != null) TargetAction.ClearSighIn.perform(router) else closeScreen(BackReason.Flow)
                } else {
                    view.isEnabled = true
                    context?.getApiErrorText(call?.error).let {
                        if (it == null) showErrorNotification() else showErrorNotification(it)
                    }
                }
            }
        }
    }

    /**
     * The keyboard is hidden on every pause so it does not outlive the screen.
     */
    override fun onPause() {
        activity?.hideKeyboard()
        super.onPause()
    }
}
