/*
 * Carries a cart's state as plain values: totals and discounts, items, pharmacy, pickup and
 * reservation times, and verification flags, with no logic of its own.
 */
package ru.talvira.api.model

/**
 * Properties are read-only, yet items is a mutable ArrayList whose contents can still change.
 */
data class ApiCart(
    val discount: Float,
    val discountHint: String?,
    val discountCard: ApiDiscountCard?,
    val discountRules: ApiCartDiscountRules?,
    val discountType: String,
    val economy: Float,
    val bonusCashback: Int,
    val isValid: Boolean,
    val items: ArrayList<ApiCartItem>,
    val loyaltyProgram: ApiCartLoyaltyProgram?,
    val pharmacy: ApiPharmacy,
    val pharmacyNetwork: ApiPharmacyNetwork?,
    val pickupDate: String?,
    val pickupDateText: String?,
    val pickupDateRelativeText: String?,
    val pickupIsToday: Boolean,
    val reservationEndsAt: String?,
    val reservationEndsAtText: String?,
    val price: Float,
    val notice: String?,
    val showRulesConfirmation: Boolean,
    val averageAssemblyTimeText: String?,
    val emailVerificationStatus: String?,
    val isPhoneVerificationNeeded: Boolean,
)
