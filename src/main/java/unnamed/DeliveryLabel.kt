package unnamed

/** Where the delivery address options were shown. */
enum class DeliveryLabel(val value: String) {
    Sheet("sheet")
}
