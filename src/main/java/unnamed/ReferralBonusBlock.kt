/*
 * A product list row that carries a referral bonus count; data class equality compares that count.
 */
package unnamed

data class ReferralBonusBlock(val bonuses: Int) : ProductListItem
