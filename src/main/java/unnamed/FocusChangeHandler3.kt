/*
 * Handles focus changes for one field of a registration form, chosen by fieldType: 0 is the name,
 * 1 the phone and any other value the email. Gaining focus scrolls the field's wrapper into view
 * within formHost.scrollContainer after a delay. Losing focus logs the value, validates it through
 * formHost and shows an error when formHost.validation marks the field invalid.
 */
package unnamed

import android.view.View
import android.widget.EditText
import ru.talvira.app.ui.EditTextWrapper

class FocusChangeHandler3(
    val formHost: RegisterDataProcessor,
    val inputWrapper: EditTextWrapper,
    val fieldType: Int
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, focused: Boolean) {
        when (fieldType) {
            0 -> when {
                focused -> ViewUtils.scrollToViewDelayed(inputWrapper, formHost.scrollContainer)
                else -> {
                    val value = (v as EditText).text.toString()
                    formHost.screen.logEvent("name input", "name" to value)
                    formHost.validateName(value)
                    if (!formHost.validation.isValidName) {
                        // Blank input gets one error resource, and non-blank but invalid input
                        // gets another.
                        formHost.nameWrapper.setError(if (formHost.nameInput.text.isNullOrBlank()) 2131952638 else 2131952637)
                    }
                }
            }
            1 -> when {
                focused -> ViewUtils.scrollToViewDelayed(inputWrapper, formHost.scrollContainer)
                else -> {
                    // The phone branch reads formHost.phoneInput.phoneNumber instead of the
                    // focused view's text.
                    formHost.screen.logEvent("phone input", "phone" to formHost.phoneInput.phoneNumber)
                    formHost.validatePhone()
                    if (!formHost.validation.isValidPhone) {
                        formHost.phoneWrapper.setError(if (formHost.phoneInput.phoneNumber.isEmpty()) 2131952642 else 2131952641)
                    }
                }
            }
            else -> when {
                focused -> ViewUtils.scrollToViewDelayed(inputWrapper, formHost.scrollContainer)
                else -> {
                    val value = (v as EditText).text.toString()
                    formHost.screen.logEvent("email input", "email" to value)
                    formHost.validateEmail(value)
                    // Email errors go through formHost.showEmailError instead of a setError call
                    // on a wrapper.
                    if (!formHost.validation.isValidEmail) {
                        formHost.showEmailError()
                    }
                }
            }
        }
    }
}
