/*
 * Gathers the discount balance and counters, minimum order amounts and the expiring amount.
 */
package ru.talvira.api.model

/**
 * Whole counts are Int, maxAmount and both minimums are Float, and expiringAt stays a plain
 * String.
 */
data class ApiDiscountCounters(
    val balance: Int,
    val transactionsCount: Int,
    val maxAmount: Float,
    val bonusesMinOrderAmount: Float,
    val promocodeMinOrderAmount: Float,
    val hasReferralOrders: Boolean,
    val isPromocodeApplicable: Boolean,
    val referralBonuses: Int,
    val expiringAmount: Int,
    val expiringAt: String,
)
