/*
 * Validates a registration form's name, phone and email fields, then either passes the values to a
 * register listener or marks the failing fields. Callers must assign blockBinding and
 * scrollContainer and set initialized before calling submit, which otherwise throws. Each validate
 * method updates one flag in the shared validation object and recomputes isValid from the other
 * two stored flags, so the combined result is only complete once all three have run. submit runs
 * the three checks, then either launches onRegister in the screen scope or shows errors, scrolls
 * to the first failing view and sends a message to errorsConsumer.
 */
package unnamed

import android.view.View
import android.widget.EditText
import androidx.core.widget.NestedScrollView
import ru.talvira.api.model.ApiAuthValidateRegister
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.model.local.User
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.ui.EditTextWrapper
import ru.talvira.app.ui.PhoneEditBox

class RegisterDataProcessor(
    private val screen: AppScreen,
    private val errorsConsumer: (String) -> Unit,
    userStorage: UserStorage,
    private val authRepository: AuthRepository,
    private val registerListener: RegisterListener
) {
    private val savedUser = { userStorage.user }

    lateinit var blockBinding: RegisterBlockBinding
    lateinit var scrollContainer: NestedScrollView

    private val emailInput: EditText get() = blockBinding.emailValue
    private val nameInput: EditText get() = blockBinding.nameValue
    private val phoneInput: PhoneEditBox get() = blockBinding.phoneValue

    private val emailWrapper: EditTextWrapper get() = blockBinding.emailWrapper
    private val nameWrapper: EditTextWrapper get() = blockBinding.nameWrapper
    private val phoneWrapper: EditTextWrapper get() = blockBinding.phoneWrapper

    /**
     * Every flag starts true, so a field that has not been validated yet does not make isValid
     * false.
     */
    private var validation = ApiAuthValidateRegister(
        isValid = true, isValidEmail = true, isValidName = true, isValidPhone = true
    )
    var autoFill = true
    var initialized = false

    fun submit() {
        // Without this check, the lateinit bindings read below could be accessed before they are
        // assigned.
        if (!initialized) throw RuntimeCheckException(
            "RegisterDataProcessor is not initialized! Invoke #initializeOnView() first"
        )

        screen.hideKeyboardFromFragment()
        val name = nameInput.text.toString()
        val email = emailInput.text.toString()
        val phone = phoneInput.phoneNumber

        validateName(name)
        validatePhone()
        validateEmail(email)

        // The terms error is hidden first, so an error left by an earlier failed submit
        // disappears; showErrors shows it again if the terms are still unaccepted.
        blockBinding.termsBlock.errorTerms.visibility = View.GONE

        // Terms of use count as accepted while a session is already open
        val termsOfUseSelected =
            App.dataService.isSessionOpenedLifecycle || blockBinding.termsBlock.checkbox.isSelected

        // Registration needs both checks to pass; otherwise the errors are marked on the fields
        // and also sent as one message to errorsConsumer.
        if (validation.isValid && termsOfUseSelected) {
            screen.screenScope.asyncUI {
                registerListener.onRegister(phone, email, name)
            }
        } else {
            showErrors(termsOfUseSelected)
            errorsConsumer(validation.toErrorMessage())
        }
    }

    fun collectUser(): User {
        return User(
            name = nameInput.text?.toString()?.nullWhenBlank(),
            email = emailInput.text?.toString()?.nullWhenBlank(),
            phone = phoneInput.phoneNumber.nullWhenBlank()
        )
    }

    fun validateEmail(email: String) {
        val isValidEmail = ContactDataValidator.isValidEmail(email)
        if (isValidEmail) {
            emailWrapper.error = null
            emailWrapper.isErrorEnabled = false
        }
        // A valid result clears the wrapper's error, but an invalid one sets no error here; only
        // showErrors sets field errors, during submit.
        validation = validation.copy(
            isValid = isValidEmail && validation.isValidName && validation.isValidPhone,
            isValidEmail = isValidEmail
        )
    }

    fun validateName(name: String) {
        val isValidName = ContactDataValidator.isValidName(name)
        if (isValidName) {
            nameWrapper.error = null
            nameWrapper.isErrorEnabled = false
        }
        validation = validation.copy(
            isValid = validation.isValidEmail && validation.isValidPhone && isValidName,
            isValidName = isValidName
        )
    }

    fun validatePhone() {
        val isValidPhone = phoneInput.isComplete
        if (isValidPhone) {
            phoneWrapper.error = null
            phoneWrapper.isErrorEnabled = false
        }
        validation = validation.copy(
            isValid = validation.isValidEmail && validation.isValidName && isValidPhone,
            isValidPhone = isValidPhone
        )
    }

    private fun showEmailError() {
        // Non-blank text gets the format message, while empty or whitespace-only text gets
        // validation_register_email.
        emailWrapper.error =
            emailInput.text?.takeUnless { it.isBlank() }?.let { R.string.validation_register_email_format }
                ?: R.string.validation_register_email
    }

    private fun showErrors(termsOfUseSelected: Boolean) {
        // Failing views are added in the order name, phone, email, terms, and only the first one
        // is scrolled to.
        val firstViews = mutableListOf<View>()
        if (!validation.isValidName) {
            nameWrapper.error =
                nameInput.text?.takeUnless { it.isBlank() }?.let { R.string.validation_register_name_format }
                    ?: R.string.validation_register_name
            firstViews += nameWrapper
        }
        if (!validation.isValidPhone) {
            // An empty number gets the required message; any other incomplete number gets the
            // general phone message.
            phoneWrapper.error =
                if (phoneInput.phoneNumber.isEmpty()) R.string.validation_register_phone_required else R.string.validation_register_phone
            firstViews += phoneWrapper
        }
        if (!validation.isValidEmail) {
            showEmailError()
            firstViews += emailWrapper
        }
        if (!termsOfUseSelected) {
            blockBinding.termsBlock.errorTerms.visibility = View.VISIBLE
            firstViews += blockBinding.termsBlock.termsWrapper
        }
        firstViews.firstOrNull()?.apply {
            scrollToViewDelayed(this, scrollContainer)
        }
    }

    fun fillFields(
        user: User
    ) {
        nameInput.setText(user.name)
        phoneInput.setText(user.phone)
        emailInput.setText(user.email)
        // Only non-blank values are validated, so empty fields keep their previous flags and show
        // no error until submit.
        if (!user.name.isNullOrBlank()) validateName(user.name)
        if (!user.phone.isNullOrBlank()) validatePhone()
        if (!user.email.isNullOrBlank()) validateEmail(user.email)
    }

    companion object {
        /**
         * Matches one or more hyphens, dots, spaces, letters or digits.
         */
        val NAME_PATTERN = "[-. \\p{Alpha}\\d]+".toRegex()
    }
}
