/*
 * Sign-in screen in the delivery flow. It collects name, phone and email, checks them locally and
 * passes valid data to DeliveryAuthPresenter. The two provider buttons and the submit path all
 * require the agreement checkbox to be selected first. The presenter is attached in onAttach, and
 * its error and profile-state streams are observed in bindState. Redirect intents arrive through
 * deliver and handle, and both go to the same presenter method. Typed form input is saved to
 * storage on pause.
 */
package ru.talvira.app.screens.delivery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.model.local.User
import ru.talvira.app.screens.AppScreen
import unnamed.AccountSource
import unnamed.AnalyticsSource
import unnamed.ArgumentDelegate
import unnamed.AuthSection
import unnamed.AuthType
import unnamed.AuthorizationParams
import unnamed.DeliveryAuthPresenter
import unnamed.IntentHandler
import unnamed.IntentReceiver
import unnamed.ProfileIdle
import unnamed.ResendAction
import unnamed.Screen
import unnamed.applyImeInsets
import unnamed.applyInsets
import unnamed.hideKeyboardFromFragment
import unnamed.isValidEmail
import unnamed.isValidName
import unnamed.nullIf
import unnamed.nullIfEmpty
import unnamed.scrollToViewDelayed
import unnamed.setPlaceholderWithLinks
import unnamed.setupToolbar
import unnamed.storage

class DeliveryAuthorizationScreen : AppScreen<AuthorizationParams>(
    AuthorizationParams::class.java,
    Screen.DeliveryAuthorization,
    false,
    authType = AuthType.SignIn
),
    IntentReceiver,
    IntentHandler {

    /**
     * Each argument is kept in argumentStore and paired with a Gson type token that carries its
     * exact type.
     */
    private var deliveryParams by ArgumentDelegate(argumentStore, DeliveryParamsToken())
    private var deliveryAddress by ArgumentDelegate(argumentStore, DeliveryAddressToken())
    private var deliveryOption by ArgumentDelegate(argumentStore, DeliveryOptionToken())
    private var cartInfo by ArgumentDelegate(argumentStore, CartInfoToken())
    private var authEventParams by ArgumentDelegate(argumentStore, AuthEventParamsToken())

    /**
     * The presenter is built through the companion Factory; viewModels keeps one instance per
     * screen across configuration changes.
     */
    private val viewModel by viewModels<DeliveryAuthPresenter>(
        factoryProducer = DeliveryAuthPresenter.Companion::Factory
    )

    override fun setupBinding(binding: AuthorizationParams, inflater: LayoutInflater): Unit = binding.run {
        toolbar.setupToolbar(activity as MainUI)
        contentContainer.applyInsets()
        hintView.applyImeInsets()
        scrollView.applyInsets()

        backButton.root.setOnClickListener { requireActivity().onBackPressed() }
        submitButton.setOnClickListener { submitSignUp(this) }

        with(nameWrapper) {
            setTitle(2131952228)
            // Each field shows its title only while it has focus, and on a focus change it is
            // scrolled into view inside scrollView after a delay.
            setEditorOnFocusChangeListener { view, hasFocus ->
                setTitleVisible(hasFocus)
                scrollToViewDelayed(view, scrollView)
            }
            setClearMode { nameEditText.setText(null) }
        }

        with(phoneWrapper) {
            setEditorOnFocusChangeListener { view, hasFocus ->
                setTitleVisible(hasFocus)
                scrollToViewDelayed(view, scrollView)
            }
            setClearMode { phoneEditBox.setText(null) }
        }

        with(emailWrapper) {
            setEditorOnFocusChangeListener { view, hasFocus ->
                setTitleVisible(hasFocus)
                scrollToViewDelayed(view, scrollView)
            }

            setClearMode { emailEditText.setText(null) }
        }

        with(agreement) {
            zaltaFenTab.isSelected = true
            // Both provider buttons start sign-in only when the agreement checkbox is selected;
            // otherwise they only show the agreement hint.
            zaltaFenButton.setOnClickListener {
                if (agreementCheckbox.isSelected) {
                    viewModel.signInWithSber()
                } else {
                    agreementHint.visibility = View.VISIBLE
                }
            }

            tinkoffButton.setOnClickListener {
                if (agreementCheckbox.isSelected) {
                    viewModel.signInWithTinkoff()
                } else {
                    agreementHint.visibility = View.VISIBLE
                }
            }
            // The agreement starts unaccepted every time the view is set up.
            agreementCheckbox.isSelected = false

            rulesText.setPlaceholderWithLinks { link -> openLink(link) }
        }
    }

    override fun bindState(binding: AuthorizationParams, savedInstanceState: Bundle?) {
        val presenter = viewModel
        val onError = { error: Throwable -> showError(error) }
        // Presenter errors are shown through showError for as long as the view lifecycle lasts.
        presenter.error.observe(viewLifecycleOwner) { onError(it) }
        // Submit is enabled only in ProfileIdle, so the button cannot be tapped again while the
        // presenter is in any other profile state.
        viewModel.profileState.observe(viewLifecycleOwner) { state ->
            binding.submitButton.isEnabled = state == ProfileIdle
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The screen is attached after super.onAttach, so the fragment is already attached to its
        // context when the presenter receives it.
        viewModel.attachToScreen(this)
    }

    override fun onPause() {
        super.onPause()
        binding.run {
            // The current form input is saved on every pause; when the User reports isEmpty, null
            // is stored instead of a blank record.
            val userData = User(
                nameEditText.text.toString(),
                emailEditText.text.toString(),
                phoneEditBox.phoneNumber
            )

            App.storage.paymentUserInfo = userData.nullIf { it.isEmpty() }
        }
    }
    override fun onResume() {
        super.onResume()

        viewModel.run {
            // When the screen resumes, a presenter that is not in ProfileIdle is asked to
            // refreshUser; an idle presenter is left alone.
            if (profileState.value != ProfileIdle) {
                refreshUser()
            }
        }
    }

    fun submitSignUp(
        binding: AuthorizationParams,
    ): Unit = binding.run {
        val presenter = viewModel
        // The attempt is tracked before validation, so every submit tap is counted, valid or not.
        App.analytics.trackAction(
            eventParams = presenter.eventParams,
            destination = presenter.authEventParams.destination,
            section = AuthSection.SignUp,
            buttonName = ResendAction.Button,
            accountSource = AccountSource.AuthTalvira,
            analyticsSource = AnalyticsSource.Talvira.value,
        )
        // The keyboard is closed and the agreement hint is hidden, so only the current attempt's
        // result is shown.
        hideKeyboardFromFragment(this@DeliveryAuthorizationScreen)
        agreement.agreementHint.visibility = View.GONE

        val userName = nameEditText.text.toString()
        val phoneNumber = phoneEditBox.phoneNumber
        val userEmail = emailEditText.text.toString()

        // All three validators run unconditionally before the && check. This way every invalid
        // field gets its own error message in one pass, not only the first one that fails.
        val isUserPhoneValid = validatePhone()
        val isUserNameValid = validateName(userName)
        val isUserEmailValid = validateEmail(userEmail)
        val isAgreementConfirmed = agreement.agreementCheckbox.isSelected

        if (
            isUserPhoneValid &&
            isUserNameValid &&
            isUserEmailValid &&
            isAgreementConfirmed
        ) {
            // updateUserThenNavigate is passed to signIn as its callback.
            viewModel.run {
                signIn(
                    User(userName, userEmail, phoneNumber),
                    ::updateUserThenNavigate
                )
            }
        } else {
            // buildSet keeps insertion order, so the names join in a fixed order. For example, a
            // failing name and agreement give "wrong name|rules not accepted".
            val errors = buildSet {
                if (!isUserNameValid) add("wrong name")
                if (!isUserPhoneValid) add("wrong phone")
                if (!isUserEmailValid) add("wrong email")
                if (!isAgreementConfirmed) add("rules not accepted")
            }

            App.analytics.trackOutcome(
                destination = viewModel.authEventParams.destination,
                analyticsSource = AnalyticsSource.Talvira,
                accountSource = AccountSource.NewAccount,
                error = errors.joinToString("|").nullIfEmpty() ?: "none"
            )

            if (!isAgreementConfirmed) agreement.agreementHint.visibility = View.VISIBLE

            // Scrolls to the first failing field in form order: name, then phone, then email. If
            // all three fields pass, the failure is the agreement, so the checkbox is the target.
            scrollToViewDelayed(
                when {
                    !isUserNameValid -> nameWrapper
                    !isUserPhoneValid -> phoneWrapper
                    !isUserEmailValid -> emailWrapper
                    else -> agreement.agreementCheckbox
                },
                scrollView
            )
        }
    }

    /**
     * Clears the error when isValidEmail passes. Otherwise it sets one message for a non-blank but
     * rejected entry and another for a blank field. The blank check reads the editor text, not the
     * userEmail argument.
     */
    fun validateEmail(
        userEmail: String,
    ): Boolean {
        val isUserEmailValid = isValidEmail(userEmail)

        if (isUserEmailValid) {
            binding.emailWrapper.error = null
            binding.emailWrapper.isErrorEnabled = false
        } else {
            binding.emailWrapper.error = if (!binding.emailEditText.text.isNullOrBlank()) {
                2131952629
            } else 2131952633
        }

        return isUserEmailValid
    }

    /**
     * Same pattern as validateEmail for the name field, with its own pair of messages for
     * non-blank and blank input.
     */
    fun validateName(
        userName: String,
    ): Boolean {
        val isUserNameValid = isValidName(userName)

        if (isUserNameValid) {
            binding.nameWrapper.error = null
            binding.nameWrapper.isErrorEnabled = false
        } else {
            binding.nameWrapper.error = if (!binding.nameEditText.text.isNullOrBlank()) {
                2131952637
            } else 2131952638
        }

        return isUserNameValid
    }

    /**
     * Validity comes from the phone box itself. On failure, an empty phoneNumber selects one
     * message and any other value selects the other.
     */
    fun validatePhone(): Boolean {
        val isUserPhoneValid = binding.phoneEditBox.isValid

        if (isUserPhoneValid) {
            binding.phoneWrapper.error = null
            binding.phoneWrapper.isErrorEnabled = false
        } else {
            binding.phoneWrapper.error = if (binding.phoneEditBox.phoneNumber.isEmpty()) {
                2131952642
            } else 2131952641
        }

        return isUserPhoneValid
    }

    /**
     * Both intent entry points forward to handleRedirectIntent, so the screen does no intent
     * parsing of its own; only the log line differs.
     */
    override fun deliver(intent: Intent) {
        Log.v(screenTag, "onSberIntent")
        viewModel.handleRedirectIntent(intent)
    }

    override fun handle(intent: Intent) {
        Log.v(screenTag, "onTinkoffIntent")
        viewModel.handleRedirectIntent(intent)
    }
}
