package unnamed

import ru.talvira.app.screens.cart.PaymentOnlineScreen

/**
 * A screen's repeated check, run on the screen's handler. [kind] 20 is the online payment's state
 * check ([PaymentOnlineScreen.checkPayment]).
 */
class ScreenRunnable(private val screen: PaymentOnlineScreen, private val kind: Int) : Runnable {
    override fun run() {
        screen.checkPayment()
    }
}
