/*
 * Pairs a Float bonus amount with its expiry, which is kept as a plain String.
 */
package ru.talvira.api.model

data class ApiBonusTransaction(
    val amount: Float,
    val expiredAt: String
)
