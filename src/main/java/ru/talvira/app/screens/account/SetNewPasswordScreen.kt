/*
 * Lets the user choose a new password after a reset and sends it together with the code from the
 * screen's arguments. Text watchers mirror the password and repeat fields into two properties, and
 * both the focus checks and submit read those properties instead of the views. Leaving a blank
 * field marks it. Submit validates the pair before calling setPassword. On success it shows a
 * message and closes the screen; on failure it re-enables the button and shows the API's error
 * text or a generic one.
 */
package ru.talvira.app.screens.account

import android.view.LayoutInflater
import android.view.View

import androidx.core.widget.addTextChangedListener

import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.databinding.ScreenSetNewPasswordBinding
import ru.talvira.app.logic.navigation.BackReason
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.ScreenGroup
import ru.talvira.app.ui.EditTextWrapper
import ru.talvira.app.utils.applyBottomPadding
import ru.talvira.app.utils.applyPaddingExceptTop
import ru.talvira.app.utils.applyUiPaddingToView
import ru.talvira.app.utils.getApiErrorText
import ru.talvira.app.utils.hideKeyboard

import unnamed.ArgumentDelegate
import unnamed.ScreenId
import unnamed.launchTask

class SetNewPasswordScreen : AppScreen<ScreenSetNewPasswordBinding>(
    ScreenSetNewPasswordBinding::class.java,
    ScreenId.SetNewPassword,
    false,
    false,
    ScreenGroup.SignIn
) {
    /** The SMS code the password is reset with (TargetScreen.SetNewPassword's "code"). */
    private val code: String? by ArgumentDelegate(argumentsStore, 6)

    /**
     * Both start empty and are updated on every text change, so a field that was never typed into
     * stays blank for the checks.
     */
    var password: String = ""
    var repeatPassword: String = ""

    override fun setupBinding(bv: ScreenSetNewPasswordBinding, inflater: LayoutInflater) {
        with(bv) {
            headerView.applyUiPaddingToView(activity as MainUI?)
            scrollView.applyPaddingExceptTop()
            buttonLayout.applyBottomPadding()
            buttonLayout.setOnClickListener { submit(bv, it) }
            // The value passed is the property at the moment focus changes, which the watchers
            // have already updated with the latest text.
            passwordInput.setEditorOnFocusChangeListener { _, hasFocus ->
                checkOnBlur(passwordInput, hasFocus, password, R.string.error_password_empty)
            }
            passwordEdit.addTextChangedListener { password = it?.toString() ?: "" }
            confirmInput.setEditorOnFocusChangeListener { _, hasFocus ->
                checkOnBlur(confirmInput, hasFocus, repeatPassword, R.string.error_repeat_password_empty)
            }
            confirmEdit.addTextChangedListener { repeatPassword = it?.toString() ?: "" }
        }
    }

    /** Leaving a blank field marks it; focusing it or leaving it filled clears the mark. */
    private fun checkOnBlur(wrapper: EditTextWrapper, hasFocus: Boolean, value: String, errorResId: Int) {
        if (!hasFocus && value.isBlank()) {
            wrapper.setError(errorResId)
        } else {
            wrapper.setErrorEnabled(false)
        }
    }

    /**
     * Checks run in order (empty password, empty repeat, mismatch), so one tap shows at most one
     * error. A valid pair goes to auth.SetPassword with the code.
     */
    private fun submit(bv: ScreenSetNewPasswordBinding, view: View) {
        logEvent("change password")
        activity?.hideKeyboard()
        if (password.isBlank()) {
            bv.passwordInput.setError(R.string.account_empty_password_error)
        } else if (repeatPassword.isBlank()) {
            bv.confirmInput.setError(R.string.account_empty_repeat_password_error)
        } else if (password != repeatPassword) {
            bv.confirmInput.setError(R.string.account_password_not_match_error)
        } else {
            // Disabled while the request runs, so a second tap cannot start another one.
            view.isEnabled = false
            launchTask(launchScope()) {
                val call = App.rpc.setPassword(code, password)
                // A null call counts as a failure, the same as a false result.
                if (call?.result == true) {
                    showMessage(R.string.set_password_done)
                    closeScreen(BackReason.Flow)
                } else {
                    view.isEnabled = true
                    // Falls back to the generic notification when no error text can be derived,
                    // including when the fragment has no context.
                    context?.getApiErrorText(call?.error).let {
                        if (it == null) showErrorNotification() else showErrorNotification(it)
                    }
                }
            }
        }
    }

    /**
     * The keyboard is hidden whenever the screen pauses, so it does not stay open after the screen
     * leaves the foreground.
     */
    override fun onPause() {
        activity?.hideKeyboard()
        super.onPause()
    }
}
