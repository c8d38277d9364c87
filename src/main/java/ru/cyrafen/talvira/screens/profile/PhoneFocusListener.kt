/*
 * Handles focus on the phone field. It toggles the clear button and clear icon, updates the
 * keyboard header and phone error, and shows the no-spam note only when the field is unfocused and
 * holds a valid phone number.
 */
package ru.cyrafen.talvira.screens.profile

import android.view.View
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.ui.PhoneEditBox
import ru.cyrafen.talvira.utils.childShow
import ru.cyrafen.talvira.utils.show

class PhoneFocusListener(
    private val box: PhoneEditBox,
    private val screen: PaymentConfirmScreen,
    private val rootView: View?
): View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, focus: Boolean) {
        rootView?.findViewById<View>(R.id.clear_phone)?.apply {
            show(this, focus)
            if (focus) {
                setOnClickListener {
                    box.text?.clear()
                }
            }
        }
        // Runs on every focus change, so the note hides as soon as the field is focused and
        // reappears on leaving it only if the number is valid.
        childShow(rootView, R.id.text_dont_send_spam, !focus && screen.isPhoneValid)
        if (focus) {
            // Moves the caret to the end of the existing text, or to 0 when the text is null.
            box.setSelection(box.text?.length ?: 0)
            screen.keyboardHeader.setCurrentFocus(PaymentConfirmScreen.Focuses.Phone)
            box.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_input_clear, 0)
            screen.phoneLayout.error = null
        } else {
            box.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            // As with the other fields, the phone number is checked only on losing focus; a valid
            // number clears the error and turns error display off.
            if (!screen.isPhoneValid)
                screen.phoneLayout.error = box.resources.getString(R.string.payment_confirm_invalid_phone)
            else screen.phoneLayout.apply {
                error = null
                isErrorEnabled = focus
            }
        }
    }
}
