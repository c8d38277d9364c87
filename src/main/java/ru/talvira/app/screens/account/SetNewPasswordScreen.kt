package ru.talvira.app.screens.account

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater

import androidx.fragment.app.viewModels

import ru.talvira.app.MainUI
import ru.talvira.app.screens.AppScreen

import unnamed.AccountSource
import unnamed.AppServices
import unnamed.ArgumentDelegate
import unnamed.AuthEventParams
import unnamed.BindingCallback
import unnamed.BindingClickListener
import unnamed.ButtonKind
import unnamed.CheckCodeViewModel
import unnamed.AuthSection as EventRecorder
import unnamed.InsetsUtils
import unnamed.IntProperty
import unnamed.ObserverAdapter
import unnamed.PairCallback
import unnamed.PasswordFocusListener
import unnamed.PasswordWatcher
import unnamed.ScreenId
import unnamed.SetNewPasswordBinding
import com.google.gson.reflect.TypeToken
import unnamed.ViewUtils

/**
 * Form for entering a new password twice during recovery.
 */
class SetNewPasswordScreen : AppScreen<SetNewPasswordBinding>(
    SetNewPasswordBinding::class.java,
    ScreenId.SetNewPassword,
    false,
    false,
    ButtonKind.SignIn
) {
    private val viewModel: CheckCodeViewModel by viewModels { CheckCodeViewModel.Factory }
    private val checkCode by IntProperty(argumentsStore(), 6)

    private val authEventParams: AuthEventParams by ArgumentDelegate(argumentsStore(), object : TypeToken<AuthEventParams>() {})

    /**
     * Both values start empty rather than null, so readers never need a null check.
     */
    var password: String = ""
    var repeatPassword: String = ""

    override fun setupBinding(bv: SetNewPasswordBinding, inflater: LayoutInflater) {
        with(bv) {
            InsetsUtils.applyStatusBarInsets(titleView, activity as MainUI?)
            InsetsUtils.applyNavigationBarInsets(containerLayout)
            InsetsUtils.applyKeyboardInsets(footerView)
            submitButton.setOnClickListener(BindingClickListener(22, this@SetNewPasswordScreen, bv))
            passwordInput.apply {
                onFocusChangeListener = PasswordFocusListener(this@SetNewPasswordScreen, bv, 0)
                addTextChangedListener(PasswordWatcher(this@SetNewPasswordScreen, bv, 0))
            }
            repeatPasswordInput.apply {
                onFocusChangeListener = PasswordFocusListener(this@SetNewPasswordScreen, bv, 1)
                addTextChangedListener(PasswordWatcher(this@SetNewPasswordScreen, bv, 1))
            }
        }
    }

    override fun onBindingReady(bv: SetNewPasswordBinding, bundle: Bundle?) {
        val model = viewModel
        // Errors are observed with the fragment as owner, so that registration lasts as long as
        // the fragment. The state observer below is tied to the view lifecycle instead.
        model.errorState.observeEvent(this, PairCallback(23, model, this))
        viewModel.state.observe(viewLifecycleOwner, ObserverAdapter(8, BindingCallback(bv, 10)))
    }

    /**
     * The keyboard is hidden on every pause, so it does not stay open over whatever comes next.
     */
    override fun onPause() {
        ViewUtils.hideKeyboard(this)
        super.onPause()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The first use of the view model happens here, to supply the parameters for the
        // screen-shown event.
        val model = viewModel
        AppServices.analytics().logAuthScreenShown(
            model.eventParams,
            model.authEventParams.route,
            EventRecorder.Recovery,
            AccountSource.PasswordSet,
            null
        )
    }
}
