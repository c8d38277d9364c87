/*
 * Drives the sign-up form: name, phone and email fields plus a rules checkbox, each field wired to
 * shared listener classes that call back into this screen. A submit tap validates all three fields
 * and the checkbox, and each field shows its own error. Only when everything passes does it build
 * a User, reset the view model's state and launch a RegisterTask on the view model's scope. A
 * failed submit instead reports the failed checks to analytics and scrolls to the first bad input.
 * The state LiveData is observed once the binding is ready, and the screen-shown event is logged
 * on attach from the view model's event parameters.
 */
package ru.talvira.app.screens.account

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.viewModels

import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.logic.navigation.TargetAction
import ru.talvira.app.model.local.User
import ru.talvira.app.screens.AppScreen

import unnamed.AccountSource
import unnamed.AnalyticsSource
import unnamed.AppServices
import unnamed.AppSettings
import unnamed.ArgumentDelegate
import unnamed.AuthEventParams
import unnamed.BindingClickListener
import ru.talvira.app.screens.ScreenGroup
import unnamed.CoroutineLauncher
import unnamed.EditTextFocusListener
import unnamed.EditorActionListener
import unnamed.AuthSection as EventRecorder
import unnamed.FooterClickListener
import unnamed.InsetsUtils
import unnamed.LinkUtils
import unnamed.MainTab
import unnamed.ObserverAdapter
import unnamed.PairCallback
import unnamed.PhoneFormBinding2
import unnamed.RegisterScreenActions
import unnamed.RegisterScreenState
import unnamed.RegisterTask
import unnamed.RegisterViewModel
import unnamed.ScreenActionClickListener
import unnamed.ScreenId
import unnamed.StringUtils
import com.google.gson.reflect.TypeToken
import unnamed.Validation
import unnamed.ViewUtils

class RegisterScreen : AppScreen<PhoneFormBinding2>(
    PhoneFormBinding2::class.java,
    ScreenId.SignUp,
    false,
    buttonKind = ScreenGroup.SignIn
) {
    private val menuType = MainTab.Menu
    /**
     * Built through RegisterViewModel.Factory and scoped to this fragment, so the state observed
     * in onBindingReady and the scope the RegisterTask runs on belong to the same instance.
     */
    val viewModel: RegisterViewModel by viewModels { RegisterViewModel.Factory }

    /**
     * Both arguments are read through the screen's argument store, and the TypeToken carries the
     * full type so the delegate can restore the object. authEventParams supplies only the route of
     * the failed-submit analytics event.
     */
    private val targetAction: TargetAction by ArgumentDelegate(argumentsStore(), object : TypeToken<TargetAction>() {})
    private val authEventParams: AuthEventParams by ArgumentDelegate(argumentsStore(), object : TypeToken<AuthEventParams>() {})

    override fun setupBinding(bv: PhoneFormBinding2, inflater: LayoutInflater) {
        InsetsUtils.applyStatusBarInsets(bv.statusBar, activity as MainUI?)
        InsetsUtils.applyNavigationBarInsets(bv.scrollContainer)
        bv.header.backButton.setOnClickListener(ScreenActionClickListener(this, 10))
        bv.title.setOnClickListener(BindingClickListener(1, this, bv))

        bv.nameLayout.apply {
            setTitle(R.string.text_example_address)
            setEditorOnFocusChangeListener(EditTextFocusListener(bv, this, this@RegisterScreen, 0))
            setClearMode(RegisterScreenActions(this@RegisterScreen, 0))
        }
        bv.phoneLayout.apply {
            setEditorOnFocusChangeListener(EditTextFocusListener(bv, this, this@RegisterScreen, 1))
            setClearMode(RegisterScreenActions(this@RegisterScreen, 1))
        }
        bv.emailLayout.apply {
            setEditorOnFocusChangeListener(EditTextFocusListener(bv, this, this@RegisterScreen, 2))
            setClearMode(RegisterScreenActions(this@RegisterScreen, 2))
        }
        bv.emailEdit.apply {
            setOnEditorActionListener(EditorActionListener(this@RegisterScreen, bv, this, 2))
        }

        val footer = bv.footer
        (AppServices.settings() as AppSettings).setConsentAccepted(true)
        footer.acceptedMark.isSelected = true
        footer.submitButton.setOnClickListener(FooterClickListener(footer, this, 0))
        footer.cancelButton.setOnClickListener(FooterClickListener(footer, this, 1))
        // The checkbox starts unselected and submit fails until it is selected. While it stays
        // unselected, a submit also shows the footer's error view.
        footer.rulesCheckbox.isSelected = false
        LinkUtils.setOnLinkClick(footer.linkText, RegisterScreenActions(this, 3))
    }

    override fun onBindingReady(bv: PhoneFormBinding2, bundle: Bundle?) {
        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed.
        viewModel.state.observe(viewLifecycleOwner, ObserverAdapter(5, PairCallback(11, bv, this)))
    }

    /**
     * Hides the keyboard and always answers false.
     */
    override fun isSetNewPasswordScreen(): Boolean {
        ViewUtils.hideKeyboard(this)
        return false
    }

    override fun getPresentationMode() = menuType

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val model = viewModel
        // Runs on every attach and uses the event parameters and route held by the view model, not
        // this screen's own authEventParams.
        AppServices.analytics().logAuthScreenShown(
            model.eventParams,
            model.authEventParams.route,
            EventRecorder.SignUp,
            AccountSource.NewAccount,
            null
        )
    }

    /**
     * A valid address clears and disables the error. Otherwise the message depends on whether the
     * edit text holds non-blank text, so "ab@" gets the wrong-address error and "  " gets the
     * empty-address one. Returns the validity.
     */
    private fun validateAddress(bv: PhoneFormBinding2, street: String): Boolean {
        val email = Validation.isEmailValid(street)
        with(bv.emailLayout) {
            when {
                email -> {
                    setError(null)
                    isErrorEnabled = false
                }
                !bv.emailEdit.text.isNullOrBlank() -> setError(R.string.validation_error_address_wrong)
                else -> setError(R.string.validation_error_address_empty)
            }
        }
        return email
    }

    private fun validateName(bv: PhoneFormBinding2, name: String): Boolean {
        val valid = Validation.isNameValid(name)
        with(bv.nameLayout) {
            when {
                valid -> {
                    setError(null)
                    isErrorEnabled = false
                }
                !bv.nameEdit.text.isNullOrBlank() -> setError(R.string.validation_error_name_wrong)
                else -> setError(R.string.validation_error_name_empty)
            }
        }
        return valid
    }

    /**
     * Validity comes from the phone input's own completeness check. An empty number gets the
     * must-specify error and a partial one gets the wrong-number error.
     */
    private fun validatePhone(bv: PhoneFormBinding2): Boolean {
        val phoneBox = bv.phoneInput
        val valid = phoneBox.isComplete
        with(bv.phoneLayout) {
            when {
                valid -> {
                    setError(null)
                    isErrorEnabled = false
                }
                phoneBox.phoneNumber.isEmpty() -> setError(R.string.validation_error_phone_must_specify)
                else -> setError(R.string.validation_error_phone_wrong)
            }
        }
        return valid
    }

    private fun submit(bv: PhoneFormBinding2) {
        ViewUtils.hideKeyboard(this)
        with(bv.footer) {
            // The footer error is hidden first and shown again below only if the rules are still
            // unaccepted.
            errorView.visibility = View.GONE

            val name = bv.nameEdit.text.toString()
            val phone = bv.phoneInput.phoneNumber
            val email = bv.emailEdit.text.toString()
            // All three validators run before their results are combined, so one tap marks every
            // invalid field, not just the first.
            val phoneValid = validatePhone(bv)
            val nameValid = validateName(bv, name)
            val emailValid = validateAddress(bv, email)
            val rulesAccepted = rulesCheckbox.isSelected

            val valid = phoneValid && nameValid && emailValid && rulesAccepted
            if (valid) {
                val model = viewModel
                val user = User(name, email, phone)
                // Registration starts only when the user has name, phone and email set
                val userName = user.name ?: return
                val userPhone = user.phone ?: return
                val userEmail = user.email ?: return
                // setValue is synchronous, so observers receive the reset state before the task is
                // launched.
                model.state.setValue(RegisterScreenState(null))
                CoroutineLauncher.launch(
                    model.scope(),
                    RegisterTask(model, userPhone, userEmail, userName, user, null)
                )
            } else {
                // For example, a blank name, a valid phone, the email "ab@" and unchecked rules
                // give "wrong name|wrong email|rules not accepted", and the form scrolls to the
                // name field.
                val errors = buildList {
                    if (!nameValid) add("wrong name")
                    if (!phoneValid) add("wrong phone")
                    if (!emailValid) add("wrong email")
                    if (!rulesAccepted) add("rules not accepted")
                }
                val errorText = StringUtils.nullIfBlank(errors.joinToString(separator = "|")) ?: "none"
                AppServices.analytics().trackOutcome(
                    authEventParams.route,
                    AnalyticsSource.Talvira,
                    AccountSource.NewAccount,
                    errorText
                )
                // Only the rules failure uses the footer's error view; field failures show on the
                // fields themselves.
                if (!rulesAccepted) errorView.visibility = View.VISIBLE
                // Scroll to the first invalid field
                ViewUtils.scrollToView(
                    when {
                        !nameValid -> bv.nameLayout
                        !phoneValid -> bv.phoneLayout
                        !emailValid -> bv.emailLayout
                        else -> rulesCheckbox
                    }, bv.scrollContainer
                )
            }
        }
    }
}
