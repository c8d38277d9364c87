/*
 * Cart discount amounts as floats, an integer bonus cashback, and email and phone verification
 * fields.
 */
package ru.talvira.api.model

data class ApiCartDiscount(
    val discount: Float,
    val discountHint: String?,
    val economy: Float,
    val bonusCashback: Int,
    val price: Float,
    val emailVerificationStatus: String?,
    val isPhoneVerificationNeeded: Boolean,
)
