/*
 * Represents a loyalty program entry on an order, giving its partner and price through
 * ApiLoyaltyProgram.
 */
package ru.talvira.app.model.api

data class ApiOrderLoyaltyProgram(
    override val partner: ApiPartnerSummary,
    override val price: Float
) : ApiLoyaltyProgram
