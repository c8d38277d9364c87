/*
 * Lets the user enter a phone number for password recovery and, once the number is complete, moves
 * on to the code screen. The number comes prefilled from the screen's arguments. Either the
 * keyboard's done key or a tap on the container submits. On every resume the field takes focus,
 * the cursor goes to the end and the keyboard is raised.
 */
package ru.talvira.app.screens.account

import android.content.Context
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo

import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.databinding.ScreenRestorePasswordBinding
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.ScreenGroup
import ru.talvira.app.utils.applyBottomMargin
import ru.talvira.app.utils.applyUiPaddingToView
import ru.talvira.app.utils.hideKeyboard
import ru.talvira.app.utils.showKeyboardFromFragment

import unnamed.AccountSource
import unnamed.ArgumentDelegate
import unnamed.AuthSection
import unnamed.MainTab
import unnamed.ScreenId

class RestorePasswordScreen : AppScreen<ScreenRestorePasswordBinding>(
    ScreenRestorePasswordBinding::class.java,
    ScreenId.ResetPassword,
    false,
    group = ScreenGroup.SignIn
) {
    private val menuType = MainTab.Menu
    /**
     * Read from the argument store and copied into the field once in setupBinding.
     */
    private val phone: String by ArgumentDelegate(argumentsStore, 7)

    override fun setupBinding(bv: ScreenRestorePasswordBinding, inflater: LayoutInflater) = with(bv) {
        subtitle.applyUiPaddingToView(activity as MainUI?)
        container.applyBottomMargin()
        toolbarBack.root.setOnClickListener { goBack() }
        val submitAction = { submit(bv) }
        phoneInput.setText(phone)
        inputWrapper.setClearMode { it.text?.clear() }
        // Returns true only for the done action, which consumes the action and submits. Any other
        // action returns false and is left to default handling.
        phoneInput.setOnEditorActionListener { _, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_DONE).also { if (it) submitAction() }
        }
        container.setOnClickListener { submitAction() }
    }

    /**
     * A complete number goes on to the code step, which asks the backend for the code itself;
     * an incomplete one is marked on the field.
     */
    private fun submit(bv: ScreenRestorePasswordBinding) {
        activity?.hideKeyboard()
        bv.phoneInput.clearFocus()
        val isValid = bv.phoneInput.isComplete()
        // The tap is logged with a success or fail status before the check acts on it.
        logEvent("restore password tap", "status" to if (isValid) "success" else "fail")
        if (!isValid) {
            bv.inputWrapper.setError(R.string.input_error_phone_number)
            return
        }
        navigateTo(TargetScreen.ResetPasswordCode("", bv.phoneInput.phoneNumber), null)
    }

    override fun isSetNewPasswordScreen(): Boolean {
        activity?.hideKeyboard()
        return false
    }

    override val presentationMode: MainTab get() = menuType

    override fun onResume() {
        super.onResume()
        with(binding.phoneInput) {
            requestFocus()
            // The cursor goes after the last character, or to 0 when the text is null.
            setSelection(text?.length ?: 0)
            // Posting defers the keyboard request until after the current pass, once the focus
            // request has been handled.
            post { showKeyboardFromFragment(this) }
        }
    }

    /**
     * Logs one recovery screen-shown event per attach. The sign-in form hands on no AuthEventParams,
     * so the event names no destination.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        App.analytic.logAuthScreenShown(params, null, AuthSection.Recovery, AccountSource.PasswordRecovery, null)
    }
}
