package ru.talvira.app.screens.account

import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.viewModels

import ru.talvira.app.MainUI
import ru.talvira.app.screens.AppScreen

import unnamed.BindingClickListener
import unnamed.ButtonKind
import unnamed.InsetsUtils
import unnamed.ObserverAdapter
import unnamed.PairCallback
import unnamed.ScreenActionClickListener
import unnamed.ScreenId
import unnamed.SetPasswordBinding
import unnamed.SetPasswordFocusListener
import unnamed.SetPasswordViewModel
import unnamed.SetPasswordWatcher
import unnamed.ViewUtils

/**
 * Form for choosing a password by entering it twice. Submission stays disabled until both fields
 * hold text.
 */
class SetPasswordScreen : AppScreen<SetPasswordBinding>(
    SetPasswordBinding::class.java,
    ScreenId.SetPassword,
    isFullScreen = false,
    buttonKind = ButtonKind.SignIn
) {
    private val viewModel: SetPasswordViewModel by viewModels { SetPasswordViewModel.Factory }

    /**
     * Read from the input on every access, so the value is always current. It needs the binding to
     * exist and is null when the field has no text.
     */
    val password: String? get() = getBinding().passwordInput.text?.toString()
    val repeatPassword: String? get() = getBinding().repeatPasswordInput.text?.toString()

    // Enables the view only when both password fields are filled
    fun updateButtonState(view: View): View {
        // Whitespace-only text counts as unfilled. The same view is returned so the call can be
        // chained.
        view.isEnabled = !password.isNullOrBlank() && !repeatPassword.isNullOrBlank()
        return view
    }

    override fun setupBinding(bv: SetPasswordBinding, inflater: LayoutInflater) {
        InsetsUtils.applyStatusBarInsets(bv.titleView, activity as MainUI?)
        InsetsUtils.applyNavigationBarInsets(bv.containerLayout)
        InsetsUtils.applyKeyboardInsets(bv.footerView)
        bv.header.backButton.setOnClickListener(ScreenActionClickListener(this, 21))
        bv.submitButton.setOnClickListener(BindingClickListener(23, this, bv))
        val model = viewModel
        // The observer is registered against the view lifecycle, so it is dropped with the view
        // and added again when the binding is set up anew.
        val owner = viewLifecycleOwner
        val stateHandler = PairCallback(24, this, bv)
        model.state.observe(owner, ObserverAdapter(9, PairCallback(25, stateHandler, model)))
        bv.passwordInput.apply {
            onFocusChangeListener = SetPasswordFocusListener(this@SetPasswordScreen, bv, 0)
            addTextChangedListener(SetPasswordWatcher(this@SetPasswordScreen, bv, 0))
        }
        bv.repeatPasswordInput.apply {
            onFocusChangeListener = SetPasswordFocusListener(this@SetPasswordScreen, bv, 1)
            addTextChangedListener(SetPasswordWatcher(this@SetPasswordScreen, bv, 1))
        }
    }

    /**
     * The keyboard is hidden on every pause so it does not outlive the screen.
     */
    override fun onPause() {
        ViewUtils.hideKeyboard(this)
        super.onPause()
    }
}
