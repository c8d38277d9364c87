package unnamed

/**
 * A map filter or offer an analytics event names; value is the name sent.
 */
enum class FilterSelection(val value: String) {
    FullCart("fullCart"),
    Today("today"),
    OtherDay("otherDay"),
    WorkingNow("workingNow"),
    RoundTheClock("roundTheClock"),
    WithoutMinLimit("withoutMinLimit"),
    Partners("partners"),
    Favorites("favorites"),
    ReferralPromocode("referralPromocode"),
    ReferralBonuses("referralBonuses"),
    ReferralPromocodeOrBonuses("referralPromocodeOrBonuses"),
    Price("price")
}
