/*
 * Links a partner summary to a float price for an order.
 */
package ru.talvira.api.model

data class ApiOrderLoyaltyProgram(
    val partner: ApiPartnerSummary,
    val price: Float
)
