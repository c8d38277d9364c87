/*
 * Handles focus on the name field the same way the email field does. On gaining focus it shows the
 * clear button and icon and marks Name in the keyboard header. On losing focus it checks the name
 * and sets or clears the error.
 */
package ru.cyrafen.talvira.screens.profile

import android.view.View
import android.widget.EditText
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.utils.show

class NameFocusListener(
    private val editText: EditText,
    private val screen: PaymentConfirmScreen,
    private val rootView: View?
): View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, focus: Boolean) {
        rootView?.findViewById<View>(R.id.clear_name)?.apply {
            show(this, focus)
            if (focus) {
                setOnClickListener {
                    editText.text?.clear()
                }
            }
        }
        if (focus) {
            screen.keyboardHeader.setCurrentFocus(PaymentConfirmScreen.Focuses.Name)
            editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_input_clear, 0)
            // Unlike the email field, any name error is cleared outright while the user edits, and
            // not recomputed.
            screen.nameLayout.apply {
                isErrorEnabled = false
                error = null
            }
        } else {
            editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            // An invalid name sets the error text when focus leaves; a valid one clears it and
            // turns error display off.
            if (!screen.isNameValid)
                screen.nameLayout.error = editText.resources.getString(R.string.payment_confirm_invalid_name)
            else screen.nameLayout.apply {
                isErrorEnabled = focus
                error = null
            }
        }
    }
}
