/*
 * Pairs a partner with a price by overriding both ApiLoyaltyProgram interface members.
 */
package ru.talvira.app.model.api

data class ApiCartLoyaltyProgram(
    override val partner: ApiPartnerSummary,
    override val price: Float
): ApiLoyaltyProgram
