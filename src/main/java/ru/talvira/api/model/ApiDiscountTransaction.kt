package ru.talvira.api.model

import java.time.ZonedDateTime

/**
 * Represents discount card transaction
 */
data class ApiDiscountTransaction(
    val amount: Float,
    val date: ZonedDateTime,
    val isIncome: Boolean,
    val isWaiting: Boolean,
    val label: String,
)
