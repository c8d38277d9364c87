/*
 * Holds cart discount data: amounts, order limits, optional rules text and promocode and bonus
 * flags.
 */
package ru.talvira.app.model.api

data class ApiCartDiscountRules(
    val amount: Float,
    val isAvailable: Boolean,
    val isBonusesApplicable: Boolean,
    val isBonusesPossible: Boolean,
    val isPossible: Boolean,
    val isPromocodeApplicable: Boolean,
    val isPromocodePossible: Boolean,
    val maxAmount: Int,
    val minOrderAmount: Int,
    val hasReferralOrders: Boolean,
    val rules: String?
) {
    /**
     * True if any one of the four promocode or bonus flags is set.
     */
    val isCouldBeUsed
        get() = isPromocodeApplicable || isPromocodePossible || isBonusesPossible || isBonusesApplicable
}
