/*
 * A clickable text span that, when tapped, sends the payment confirmation screen to an agreement
 * screen built with the isConfidence flag.
 */
package ru.cyrafen.talvira.screens.profile

import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.view.View

class AgreementSpan(
    private val isConfidence: Boolean,
    private val strBuilder: SpannableStringBuilder,
    private val screen: PaymentConfirmScreen
): ClickableSpan() {
    override fun onClick(v: View?) = screen.goTo(AgreementScreen().with(isConfidence))
}
