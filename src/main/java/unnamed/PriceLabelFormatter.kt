/*
 * Builds the price label for an order line. A label appears only when discount display is on and
 * the order's updatedPrice is set and differs from price; every other case returns null. The label
 * shows the original price, and for a quantity above one it is prefixed with the quantity text.
 */
package unnamed

import android.content.Context
import ru.talvira.api.model.ApiProductOrder
import ru.talvira.app.utils.Format
import ru.talvira.app.utils.toPriceText

internal class PriceLabelFormatter(
    private val withDiscount: Boolean,
    private val order: ApiProductOrder,
    private val quantity: Int,
    private val quantityResId: Int
) : (Context) -> CharSequence? {

    override operator fun invoke(context: Context): CharSequence? {
        val orderPrice = if (withDiscount) {
            if (order.updatedPrice != null && order.updatedPrice != order.price) {
                // With quantity 3, the resource is formatted with 3, then a space and the
                // formatted original price follow. A quantity of 1 or less shows the price alone.
                if (quantity > 1) {
                    val quantityText = context.getString(quantityResId, quantity)
                    quantityText + " " + Format.formatNumber(order.price, false)
                } else {
                    Format.formatNumber(order.price, false)
                }
            } else {
                null
            }
        } else {
            null
        }
        return if (orderPrice != null) orderPrice.toPriceText() else null
    }
}
