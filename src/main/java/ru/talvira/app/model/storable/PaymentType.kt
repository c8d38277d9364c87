/*
 * Lists the payment options, each tied to a string resource for its label and a drawable resource
 * for its icon.
 */
package ru.talvira.app.model.storable

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.talvira.app.R

enum class PaymentType(
    @StringRes val textResId: Int,
    @DrawableRes val iconResId: Int
) {
    Courier(R.string.label_payment_order, R.drawable.ic_delivery),
    OnlineRequired(R.string.label_payment_required, R.drawable.ic_bank_card),
    OnlinePossible(R.string.label_payment_online, R.drawable.ic_bank_card_outline),
}
