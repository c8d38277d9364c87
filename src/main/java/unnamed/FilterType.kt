package unnamed

/**
 * The map's delivery filters. AnalyticsTracker.trackDeliveryFilter maps them by position, so the
 * order counts.
 */
enum class FilterType {
    FullCart,
    Today,
    OtherDay,
    WorkingNow,
    RoundTheClock,
    WithoutMinLimit
}
