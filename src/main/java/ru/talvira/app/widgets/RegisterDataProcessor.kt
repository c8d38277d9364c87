/*
 * Runs a registration form block of name, phone and email inputs with a marketing checkbox,
 * checking fields locally and then with the server. bind sets every view field and must run before
 * fillFields, validateFilledFields, submit or readUser, since those fields are lateinit. Each
 * local check merges its result into the shared validation value and recomputes isValid from all
 * three flags. submit checks all fields; on failure it scrolls to the first bad one and reports,
 * otherwise it runs App.rpc.validateRegister on the screen's scope and either reports the entered
 * data or adopts the server's verdict.
 */
package ru.talvira.app.widgets

import android.util.Patterns
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import ru.talvira.api.model.ApiAuthValidateRegister
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.databinding.BlockRegistrationBinding
import ru.talvira.app.model.local.User
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.ui.EditTextWrapper
import ru.talvira.app.ui.PhoneEditBox
import ru.talvira.app.utils.Event
import ru.talvira.app.utils.hideKeyboard
import ru.talvira.app.utils.scrollToCenter
import ru.talvira.app.utils.showTooltip
import unnamed.launchTask

/**
 * onUserCheckFail gets a failure summary as its receiver: "network" when the server call returns
 * null, otherwise the getErrorInfo text. registration changes the email title and the message
 * shown for an empty email.
 */
class RegisterDataProcessor(
        private val screen: AppScreen<*>,
        private val registration: Boolean = false,
        private val onUserCheckFail: (String.() -> Unit)? = null,
        private val onUserCheckSuccess: (phone: String, name: String, mail: String, marketingAgreed: Boolean) -> Unit
) {
    /**
     * Adapts a User-based callback to the primary one, building User in the order name, mail,
     * phone.
     */
    constructor(screen: AppScreen<*>,
                registration: Boolean = false,
                onUserCheckFail: (String.() -> Unit)? = null,
                onUserCheckSuccess: (user: User, marketingAgreed: Boolean) -> Unit
    ) : this(screen, registration, onUserCheckFail,
            { phone, name, mail, marketingAgreed -> onUserCheckSuccess(User(name, mail, phone), marketingAgreed) }
    )

    // Post init fields
    private var initialized = false

    // Init fields
    private lateinit var userLayoutName: EditTextWrapper
    private lateinit var userLayoutPhone: EditTextWrapper
    private lateinit var userLayoutEmail: EditTextWrapper
    private lateinit var userInputName: EditText
    private lateinit var userInputPhone: PhoneEditBox
    private lateinit var userInputEmail: EditText
    private lateinit var marketingSubscribe: CheckBox
    private lateinit var marketingCaption: View
    private lateinit var scrollContainer: NestedScrollView

    // Track fields
    private var marketingAgreed = true
    /**
     * All flags start true, so a field whose check has not yet run counts as valid and is never
     * flagged by collectInvalidFields.
     */
    private var validation = ApiAuthValidateRegister(true, true, true, true)

    private fun View.showHint() = showTooltip(R.string.registration_data_hint)

    /**
     * Done on the email keyboard checks the email and shows its error, then submits whatever the
     * result. Returning true consumes the action; any other action returns false and keeps the
     * default handling.
     */
    private fun onEmailEditorAction(
            view: TextView, actionId: Int, event: KeyEvent?
    ): Boolean = when (actionId) {
        EditorInfo.IME_ACTION_DONE -> {
            validateEmail(userInputEmail.text.toString())
            if (!validation.isValidEmail) showEmailErrorMessage()
            submit()
            true
        }
        else -> false
    }

    private fun onMailCleared(view: EditText) { screen.logEvent("clear email") }

    private fun onPhoneCleared(view: EditText) { screen.logEvent("clear phone") }

    private fun onNameCleared(view: EditText) { screen.logEvent("clear name") }

    /**
     * The choice is kept locally for the success callback and also copied into the app-wide flag.
     */
    private fun onMarketingCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        screen.logEvent("agree for marketing messages", "status" to Event.onOffText(isChecked))
        marketingAgreed = isChecked
        App.appContext.registrationFlagSendMarketing = marketingAgreed
    }

    /**
     * Each invalid field also gets its error message here. Fields are added in the order email,
     * phone, name, and this order decides which one is scrolled to.
     */
    private fun collectInvalidFields(): MutableList<EditTextWrapper> {
        val invalidFields = mutableListOf<EditTextWrapper>()
        if (!validation.isValidEmail) {
            showEmailErrorMessage()
            invalidFields.add(userLayoutEmail)
        }
        if (!validation.isValidPhone) {
            showPhoneErrorMessage()
            invalidFields.add(userLayoutPhone)
        }
        if (!validation.isValidName) {
            showNameErrorMessage()
            invalidFields.add(userLayoutName)
        }
        return invalidFields
    }

    /**
     * Scrolls only to the first collected field: with email and name both invalid, email is shown.
     */
    private fun triggerScrollToInvalid() {
        val fields = collectInvalidFields()
        fields.firstOrNull()?.let { scrollContainer.scrollToCenter(it) }
    }

    /**
     * A valid result clears the field's error. An invalid one leaves it alone, so callers show the
     * message themselves. isValid takes the stored name and phone flags: if the name earlier
     * failed, isValid stays false even when the email now passes.
     */
    private fun validateEmail(mailAddress: String) {
        val isValidEmail = isValidEmail(mailAddress)
        if (isValidEmail) {
            userLayoutEmail.error = null
            userLayoutEmail.setErrorEnabled(false)
        }
        validation = validation.copy(
                isValid = isValidEmail && validation.isValidName && validation.isValidPhone,
                isValidEmail = isValidEmail
        )
    }

    /**
     * Phone validity comes from the box's own completeness check, not from a passed-in string.
     */
    private fun validatePhone() {
        val isValidPhone = userInputPhone.isComplete()
        if (isValidPhone) {
            userLayoutPhone.error = null
            userLayoutPhone.setErrorEnabled(false)
        }
        validation = validation.copy(
                isValid = validation.isValidEmail && validation.isValidName && isValidPhone,
                isValidPhone = isValidPhone
        )
    }

    private fun validateName(name: String) {
        val isValidName = isValidName(name)
        if (isValidName) {
            userLayoutName.error = null
            userLayoutName.setErrorEnabled(false)
        }
        validation = validation.copy(
                isValid = validation.isValidEmail && validation.isValidPhone && isValidName,
                isValidName = isValidName
        )
    }

    /**
     * Non-blank text means the format is wrong. Blank text shows the required message in
     * registration mode and the empty message otherwise.
     */
    private fun showEmailErrorMessage() {
        val mailText = userInputEmail.text
        userLayoutEmail.setError(when {
            mailText?.isNotBlank() == true -> R.string.error_email_invalid
            registration -> R.string.error_email_required
            else -> R.string.error_email_empty
        })
    }

    /**
     * An empty number gets the empty message; any partial number gets the invalid one.
     */
    private fun showPhoneErrorMessage() {
        val phoneNumber = userInputPhone.phoneNumber
        userLayoutPhone.setError(when {
            phoneNumber.isEmpty() -> R.string.error_phone_empty
            else -> R.string.error_phone_invalid
        })
    }

    private fun showNameErrorMessage() {
        val nameText = userInputName.text
        userLayoutName.setError(when {
            nameText?.isNotBlank() == true -> R.string.error_name_invalid
            else -> R.string.error_name_empty
        })
    }

    /**
     * Text is set first and only non-blank values are checked, so an empty value keeps its earlier
     * flag and shows no error. The phone check reads the box after setText.
     */
    fun fillFields(value: User) {
        userInputName.setText(value.name)
        userInputPhone.setText(value.phone)
        userInputEmail.setText(value.email)

        // validate entered fields
        if (!value.name.isNullOrBlank()) {
            validateName(value.name)
        }
        if (!value.phone.isNullOrBlank()) {
            validatePhone()
        }
        if (!value.email.isNullOrBlank()) {
            validateEmail(value.email)
        }
    }

    fun isInitialized() = initialized

    /**
     * When notAuthorized is false, the phone field is disabled with a non-editable title and the
     * marketing caption is hidden. initialized is set only at the end, after every view field is
     * assigned.
     */
    fun bind(
            blockBinding: BlockRegistrationBinding,
            scrollView: NestedScrollView,
            notAuthorized: Boolean = true
    ) {
        scrollContainer = scrollView
        blockBinding.hintButton.setOnClickListener { it.showHint() }

        blockBinding.userLayoutName.apply { // Name input
            setTitle(R.string.title_name)
            // Gaining focus centres the field in the scroll container; losing focus logs the
            // value, checks it and shows the error if it failed.
            setEditorOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) scrollContainer.scrollToCenter(this)
                else {
                    val fieldValue = (view as EditText).text.toString()
                    screen.logEvent("name input", "name" to fieldValue)
                    validateName(fieldValue)
                    if (!validation.isValidName) showNameErrorMessage()
                }
            }
            setClearMode { view -> onNameCleared(view) }
            userLayoutName = this
        }

        blockBinding.userLayoutPhone.apply { // Phone input
            isEnabled = notAuthorized
            setTitle(if (notAuthorized) R.string.title_phone_editable else R.string.title_phone)
            setEditorOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) scrollContainer.scrollToCenter(this)
                else {
                    screen.logEvent("phone input", "phone" to userInputPhone.phoneNumber)
                    validatePhone()
                    if (!validation.isValidPhone) showPhoneErrorMessage()
                }
            }
            setClearMode { view -> onPhoneCleared(view) }
            userLayoutPhone = this
        }

        blockBinding.userLayoutEmail.apply { // Mail input
            setTitle(if (registration && notAuthorized) R.string.title_email_required else R.string.title_email)
            setEditorOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) scrollContainer.scrollToCenter(this)
                else {
                    val fieldValue = (view as EditText).text.toString()
                    screen.logEvent("email input", "email" to fieldValue)
                    validateEmail(fieldValue)
                    if (!validation.isValidEmail) showEmailErrorMessage()
                }
            }
            setClearMode { view -> onMailCleared(view) }
            userLayoutEmail = this
        }

        userInputName = blockBinding.userInputName.apply {
            // Configure focus path name -> phone (when editable) -> email
            nextFocusDownId = if (notAuthorized) R.id.userInputPhone else R.id.userInputEmail
            nextFocusForwardId = nextFocusDownId
        }

        userInputPhone = blockBinding.userInputPhone.apply {
            isEnabled = notAuthorized
            if (notAuthorized) nextFocusDownId = R.id.userInputEmail
        }

        userInputEmail = blockBinding.userInputEmail.apply {
            setOnEditorActionListener { view, actionId, event -> onEmailEditorAction(view, actionId, event) }
        }

        marketingSubscribe = blockBinding.userInputSendPromoEmails.apply {
            // This reads the checkbox's initial state before the listener is attached, so it does
            // not go through onMarketingCheckedChanged.
            App.appContext.registrationFlagSendMarketing = isChecked // Set initial marketing value
            setOnCheckedChangeListener { buttonView, isChecked -> onMarketingCheckedChanged(buttonView, isChecked) }
        }

        marketingCaption = blockBinding.marketingCaption.apply {
            visibility = when (notAuthorized) {
                true -> View.VISIBLE
                else -> View.GONE
            }
        }

        initialized = true
    }

    /**
     * Blank fields are skipped, so they keep their current flag and show no message.
     */
    fun validateFilledFields() {
        val name = userInputName.text.toString()
        if (name.isNotBlank()) validateName(name)
        if (!userInputPhone.phoneNumber.isBlank()) validatePhone()
        val mail = userInputEmail.text.toString()
        if (mail.isNotBlank()) validateEmail(mail)
    }

    /**
     * Unlike validateFilledFields, all three fields are checked here, blank or not, so an empty
     * field fails. The server is asked only when the local check passes.
     */
    fun submit() {
        if (!initialized) throw RuntimeException("RegisterDataProcessor is not initialized! Invoke #initializeOnView() first")
        screen.activity?.hideKeyboard()
        val name = userInputName.text.toString()
        val phone = userInputPhone.phoneNumber
        val mail = userInputEmail.text.toString()
        validateName(name)
        validatePhone()
        validateEmail(mail)
        when {
            !validation.isValid -> {
                triggerScrollToInvalid()
                onUserCheckFail?.invoke(validation.getErrorInfo())
            }
            else -> launchTask(screen.launchScope()) {
                val rpc = App.rpc
                val validationResult = rpc.validateRegister(phone, mail, name)
                // If the screen is no longer added, the result is dropped and neither callback
                // runs. A null result is treated as a network failure.
                if (screen.isAdded) when (validationResult) {
                    null -> {
                        screen.showErrorNotification()
                        onUserCheckFail?.invoke("network")
                    }
                    else -> {
                        when (validationResult.isValid) {
                            true -> onUserCheckSuccess(phone, name, mail, marketingAgreed)
                            else -> {
                                // The server's verdict replaces the local flags, so the scroll and
                                // error messages follow the fields the server rejected.
                                validation = validationResult
                                triggerScrollToInvalid()
                                onUserCheckFail?.invoke(validationResult.getErrorInfo())
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Values are trimmed and passed to User in the order name, email, phone.
     */
    fun readUser() = User(
            userInputName.text?.toString()?.trim(),
            userInputEmail.text?.toString()?.trim(),
            userInputPhone.phoneNumber.trim()
    )

    /**
     * Returns null when all three read values make User.isBlank true.
     */
    fun getUserOrNull(): User? = readUser().takeIf { !it.isBlank }

    companion object {
        /**
         * Accepts one or more letters of any script, digits, hyphens, dots or spaces: "Anna-Maria
         * 2" passes, "O'Neil" fails on the apostrophe.
         */
        private val namePattern = Regex("[-. \\p{L}\\d]+")

        /**
         * The blank check runs first and the match uses the trimmed text, so surrounding spaces do
         * not cause a failure.
         */
        fun isValidEmail(email: String) = !email.isBlank() &&
                Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()

        /**
         * Unlike the email check, the name is matched untrimmed, but spaces are allowed by the
         * pattern anyway.
         */
        fun isValidName(name: String) = !name.isBlank() && namePattern.matches(name)
    }
}

/**
 * The fields the check refused, for analytics: e.g. "wrong name|wrong email"; "none" when it passed.
 */
private fun ApiAuthValidateRegister.getErrorInfo(): String = buildList {
    // Names are added in the order name, phone, email, which fixes their order in the joined text.
    if (!isValidName) add("wrong name")
    if (!isValidPhone) add("wrong phone")
    if (!isValidEmail) add("wrong email")
}.joinToString(separator = "|").ifEmpty { "none" }
