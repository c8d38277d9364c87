/*
 * Pairs a partner summary with a price for the cart's loyalty program.
 */
package ru.talvira.api.model

data class ApiCartLoyaltyProgram(
    val partner: ApiPartnerSummary,
    val price: Float
)
