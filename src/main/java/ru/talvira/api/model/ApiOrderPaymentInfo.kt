/*
 * Immutable payment state of an order: paid flag, type, optional deadline and link.
 */
package ru.talvira.api.model

import java.time.ZonedDateTime

data class ApiOrderPaymentInfo(
    val isPaid: Boolean,
    val paymentDeadlineAt: ZonedDateTime?,
    val paymentType: String,
    val paymentUrl: String?,
)
