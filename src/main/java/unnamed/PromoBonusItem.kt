package unnamed

/**
 * Menu entry with the referral bonuses, already formatted as an amount.
 */
data class PromoBonusItem(val amount: String)
