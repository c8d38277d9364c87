/*
 * Binds one delivery order to a list row view. It wires a click that opens the order detail screen
 * and fills the number, status, product count, total price and creation date. Each view lookup is
 * null-safe, so layouts lacking a view simply skip that field.
 */
package ru.cyrafen.talvira.screens.profile

import android.graphics.Color
import android.text.format.DateFormat
import android.widget.TextView
import com.appsflyer.AppsFlyerLib
import java.text.SimpleDateFormat
import java.util.Locale
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.utils.adapters.CommonRecyclerViewAdapter
import ru.cyrafen.talvira.utils.formatPrice
import ru.cyrafen.talvira.utils.updateTypeface
import android.view.View

class OrderItemBinder(
    private val screen: OrderListScreen
)  : (View, CommonRecyclerViewAdapter<in OrderListScreen.DeliveryOrderItem>, Int, OrderListScreen.DeliveryOrderItem) -> Unit {
    override fun invoke(
        view: View,
        adapter: CommonRecyclerViewAdapter<in OrderListScreen.DeliveryOrderItem>,
        position: Int,
        item: OrderListScreen.DeliveryOrderItem
    ) {
        val order = item.order
        // The click opens the detail screen for this order; the analytics event is sent only while
        // the screen is attached to an activity.
        view.setOnClickListener {
            screen.goTo(OrderDetailScreen().with(order))
            screen.activity?.also {
                AppsFlyerLib.getInstance().trackEvent(it,"Нажатие на заказ в списке заказов, переход на карточку заказа", emptyMap<String, Any>())
            }
        }
        view.findViewById<TextView>(R.id.order_number)?.also {
            it.text = screen.getString(R.string.order_item_number, order.displayOrderId)
            it.updateTypeface()
        }
        view.findViewById<TextView>(R.id.order_status)?.also {
            it.text = order.status.name
            // parseColor expects a color string such as #RRGGBB and throws on anything else.
            it.setTextColor(Color.parseColor(order.status.color))
            it.updateTypeface()
        }
        val statusEnum = OrderStatusEnum.valueOf(order.status.statusId)
        val productCount = order.products
        // Sums unit counts over all products, e.g. counts 2 and 3 give 5; an empty list gives 0.
        val quantity = productCount.map { it.count }.sum()

        val orderAmountAsText = order.amount
        var deliveryPriceAsText = order.deliveryInfo?.deliveryType?.price ?: 0f
        // Adds the delivery price to the order amount, with missing delivery info counting as 0,
        // e.g. 1200 + 150 = 1350.
        val totalAmount = orderAmountAsText + deliveryPriceAsText
        val displayPrice = view.context.formatPrice(totalAmount)
        view.findViewById<TextView>(R.id.order_product_quantity)?.also {
            // Quantity both picks the plural form and fills the format argument.
            it.text = it.resources.getQuantityString(
                R.plurals.product_amount_as_text_price,
                quantity, quantity
            )
            it.updateTypeface()
        }
        view.findViewById<TextView>(R.id.order_price)?.also {
            it.text = displayPrice
            it.updateTypeface()
        }
        view.findViewById<TextView>(R.id.order_date)?.also {
            // Expects createdAt with a numeric zone offset such as +0300; parse throws
            // ParseException on any other shape.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
            val date = sdf.parse(order.createdAt)
            it.text = DateFormat.format(screen.getString(R.string.order_item_date), date)
            it.updateTypeface()
        }
    }

}
