/*
 * Holds an order's payment state, where both the deadline and the payment URL may be null.
 */
package ru.talvira.app.model.api

import java.time.ZonedDateTime

data class ApiOrderPaymentInfo(
    val isPaid: Boolean,
    val paymentDeadlineAt: ZonedDateTime?,
    val paymentType: String,
    val paymentUrl: String?
)
