/*
 * Reacts to focus changes on the email field. On gaining focus it shows the clear button and the
 * clear icon, marks Mail as the current focus in the keyboard header and refreshes the error
 * state. On losing focus it hides them and checks the email.
 */
package ru.cyrafen.talvira.screens.profile

import android.view.View
import android.widget.EditText
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.utils.show

class EmailFocusListener(
    private val editText: EditText,
    private val screen: PaymentConfirmScreen,
    private val rootView: View?
): View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, focus: Boolean) {
        // The clear button is visible only while the field has focus, and its click handler is set
        // each time focus is gained.
        rootView?.findViewById<View>(R.id.clear_mail)?.apply {
            show(this, focus)
            if (focus) {
                setOnClickListener {
                    editText.text?.clear()
                }
            }
        }
        if (focus) {
            screen.keyboardHeader.setCurrentFocus(PaymentConfirmScreen.Focuses.Mail)
            editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_input_clear, 0)
            screen.updateErrorState(rootView)
        } else {
            editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            // The email is checked only on losing focus; a valid email clears the error and, since
            // focus is false here, turns error display off.
            if (!screen.isEmailValid)
                screen.emailLayout.error = editText.resources.getString(R.string.payment_confirm_invalid_email)
            else screen.emailLayout.apply {
                error = null
                isErrorEnabled = focus
            }
        }
    }
}
