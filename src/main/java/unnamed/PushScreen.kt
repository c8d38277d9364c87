package unnamed

/** The screen a push or a local notification asks to open ("OpenScreen" extra). */
enum class PushScreen {
    Home, Cart, Product, Reminder, Order
}
