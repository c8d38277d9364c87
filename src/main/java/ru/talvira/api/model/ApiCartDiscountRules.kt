/*
 * Carries a cart's discount settings: amounts, availability flags, and separate conditions for
 * bonuses and promocodes.
 */
package ru.talvira.api.model

/**
 * The rules text is nullable, while every other field is required.
 */
data class ApiCartDiscountRules(
    val amount: Float,
    val isAvailable: Boolean,
    val isBonusesApplicable: Boolean,
    val isBonusesPossible: Boolean,
    val isPossible: Boolean,
    val isPromocodeApplicable: Boolean,
    val isPromocodePossible: Boolean,
    val maxAmount: Int,
    val bonusesMinOrderAmount: Int,
    val promocodeMinOrderAmount: Int,
    val hasReferralOrders: Boolean,
    val rules: String?
)
