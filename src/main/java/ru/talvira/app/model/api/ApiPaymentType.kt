/*
 * Payment option with a flag telling whether payment is required.
 */
package ru.talvira.app.model.api

data class ApiPaymentType(
    val alias: String,
    val isPaymentRequired: Boolean,
    val title: String,
)
