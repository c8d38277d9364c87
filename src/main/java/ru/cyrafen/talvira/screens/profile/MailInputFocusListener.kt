/*
 * Passes focus gained by the watched view on to the owner's mail input field.
 */
package ru.cyrafen.talvira.screens.profile

import android.view.View

class MailInputFocusListener(private val owner: PaymentConfirmCreateView3): View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, focus: Boolean) {
        if (focus) owner.mailInput.requestFocus()
    }
}
