/*
 * Resolves the screen's product, fetching it by id through the API when the screen holds none,
 * then hands quantity and product to the screen.
 */
package unnamed

import ru.talvira.app.App
import ru.talvira.app.screens.pharmacies.QuickOrderMapScreen

class QuickOrderProductLoader(
    val screen: QuickOrderMapScreen
) {
    suspend fun load(scope: TaskScope) {
        val quantity = this.screen.quantity
        val product = this.screen.product ?: App.api.getProductById(
            this.screen.productId
        )
        // If the scope was cancelled during the fetch, nothing on the screen changes; otherwise a
        // false applyProduct result closes the screen.
        if (!CoroutineScopes.isActive(
                scope
            )
        ) {
            return
        } else {
            val initialPickupOptionMode =
                QuickOrderMapScreen.INITIAL_VALUE
            if (this.screen.applyProduct(
                    quantity,
                    product
                )
            ) {
                return
            } else {
                this.screen.closeScreen()
                return
            }
        }
    }
}
