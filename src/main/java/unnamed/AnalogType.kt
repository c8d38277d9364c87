package unnamed

/** How an analog relates to the product it may replace (ApiCartAnalogItem.analogType). */
enum class AnalogType {
    Available,
    Cheap,
    None,
}
