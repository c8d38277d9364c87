/*
 * Immutable value describing one payment type and whether it requires payment.
 */
package ru.talvira.api.model

data class ApiPaymentType(
    val alias: String,
    val isPaymentRequired: Boolean,
    val title: String
)
