package unnamed

/** What a referral brings; AnalyticsTracker maps it by position. */
enum class ReferralType {
    Promocode,
    Bonuses,
    PromocodeOrBonuses
}
