package unnamed

/** The payment choices of the main screen's payment popup. */
enum class PaymentType {
    Online, OnDelivery, Sber
}
