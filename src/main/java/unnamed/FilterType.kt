package unnamed

/** Kinds of the map's on/off filter chips (ResetFilterRequest) and of filter taps in analytics. */
enum class FilterType {
    FullCart, Today, OtherDay, WorkingNow, RoundTheClock, WithoutMinLimit, Partners
}
