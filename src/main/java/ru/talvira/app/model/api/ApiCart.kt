/*
 * Holds a cart as the API returns it: its items, pharmacy, discount and loyalty details, pickup
 * and reservation times, and totals.
 */
package ru.talvira.app.model.api

import com.google.gson.reflect.TypeToken

data class ApiCart(
    val discount: Float,
    val discountCard: ApiDiscountCard?,
    val discountRules: ApiCartDiscountRules?,
    val discountType: String,
    val economy: Float,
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
) {
    companion object {
        /**
         * The anonymous subclass keeps the full generic type ApiResponse<ApiCart> at runtime,
         * which Gson needs to parse the wrapped response despite type erasure.
         */
        val API_RETURN_TYPE = object : TypeToken<ApiResponse<ApiCart>>() {}
    }
}
