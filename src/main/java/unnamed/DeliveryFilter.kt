package unnamed

/**
 * The map's delivery filters as analytics reports them. AnalyticsTracker.trackDeliveryFilter maps
 * them by position, so the order counts.
 */
enum class DeliveryFilter {
    FullCart,
    Today,
    OtherDay,
    WorkingNow,
    RoundTheClock,
    WithoutMinLimit
}
