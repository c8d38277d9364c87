/*
 * Checks the email field when the keyboard's Done action fires, and shows or clears the error on
 * the screen's email layout.
 */
package ru.cyrafen.talvira.screens.profile

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import ru.cyrafen.talvira.R

class EmailEditorActionListener(
    private val editText: EditText,
    private val screen: PaymentConfirmScreen
): TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (screen.isEmailValid) screen.emailLayout.apply {
                error = null
                isErrorEnabled = false
            }
            else screen.emailLayout.error = editText.resources.getString(R.string.payment_confirm_invalid_email)
            // Returns true only when the email is invalid, so the Done action is consumed and the
            // default handling runs only for a valid email.
            !screen.isEmailValid
        } else false
    }
}
