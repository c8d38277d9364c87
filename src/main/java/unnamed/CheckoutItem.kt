package unnamed

import ru.talvira.app.logic.navigation.Target
import ru.talvira.app.model.local.PriceInfo

/**
 * A checkout choice (pickup or delivery): its total price, how many products it holds, and the
 * target that opens it.
 */
interface CheckoutItem {
    val totalPrice: PriceInfo
    val productAmount: Int
    val target: Target
}
