/*
 * Checkout item for a store pickup, carrying its price, product amount and map-cart target.
 */
package unnamed

import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.PriceInfo

data class Pickup(
        override val totalPrice: PriceInfo,
        override val productAmount: Int,

        override val target: TargetScreen.MapStorePickingCart
): CheckoutItem
