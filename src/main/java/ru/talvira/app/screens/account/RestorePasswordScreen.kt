package ru.talvira.app.screens.account

import android.content.Context
import android.view.LayoutInflater

import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.screens.AppScreen

import unnamed.AccountSource
import unnamed.AppServices
import unnamed.ArgumentDelegate
import unnamed.AuthEventParams
import unnamed.ButtonKind
import unnamed.DoneActionListener
import unnamed.AuthSection as EventRecorder
import unnamed.IndexedAction
import unnamed.InsetsUtils
import unnamed.IntProperty
import unnamed.MainTab
import unnamed.PhoneFormBinding
import unnamed.ScreenActionClickListener
import unnamed.ScreenBindingAction
import unnamed.ScreenId
import com.google.gson.reflect.TypeToken
import unnamed.ViewRunnable
import unnamed.ViewUtils
import unnamed.WrapperFocusListener

/**
 * Password recovery form with a single phone field, prefilled from the screen arguments.
 */
class RestorePasswordScreen : AppScreen<PhoneFormBinding>(
    PhoneFormBinding::class.java,
    ScreenId.ResetPassword,
    false,
    buttonKind = ButtonKind.SignIn
) {
    private val menuType = MainTab.Menu
    private val phone by IntProperty(argumentsStore(), 7)
    private val authEventParams: AuthEventParams by ArgumentDelegate(argumentsStore(), object : TypeToken<AuthEventParams>() {})

    override fun setupBinding(bv: PhoneFormBinding, inflater: LayoutInflater) = with(bv) {
        InsetsUtils.applyStatusBarInsets(titleView, activity as MainUI?)
        InsetsUtils.applyNavigationBarMargin(containerLayout)
        headerBinding.backButton.setOnClickListener(ScreenActionClickListener(this@RestorePasswordScreen, 16))
        editTextWrapper.setEditorOnFocusChangeListener(WrapperFocusListener(editTextWrapper, 0))
        // One action is shared by the keyboard's done key and a tap on the container, so both
        // paths submit the same way.
        val submitAction = ScreenBindingAction(3, this@RestorePasswordScreen, bv)
        phoneEditBox.setText(phone as String?)
        editTextWrapper.setSuffixIcon(R.drawable.ic_cross, IndexedAction(14))
        phoneEditBox.setOnEditorActionListener(DoneActionListener(11, phoneEditBox, submitAction))
        containerLayout.setOnClickListener(ScreenActionClickListener(submitAction, 17))
    }

    override fun isSetNewPasswordScreen(): Boolean {
        ViewUtils.hideKeyboard(this)
        return false
    }

    override fun getPresentationMode() = menuType

    override fun onResume() {
        super.onResume()
        // Focuses the field each time the screen resumes. The cursor goes to the end of any
        // prefilled text, and null text counts as length 0.
        with(getBinding().phoneEditBox) {
            requestFocus()
            setSelection(text?.length ?: 0)
            // Posted so it runs after the current frame, not during resume.
            post(ViewRunnable(17, this@RestorePasswordScreen, this))
        }
    }

    /**
     * Logs one recovery screen-shown event per attach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        AppServices.analytics().logAuthScreenShown(
            params,
            authEventParams.route,
            EventRecorder.Recovery,
            AccountSource.PasswordRecovery,
            null
        )
    }
}
