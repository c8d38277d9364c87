/*
 * Fills one order row with a click listener holding this binder and the order, the order number, a
 * plural line with total units and price, the status name in its parsed color, and the creation
 * date in a screen-string format. Missing text views are skipped, and each filled view gets
 * updateTypeface.
 */
package ru.cyrafen.talvira.screens.profile

import android.graphics.Color
import android.text.format.DateFormat
import android.view.View
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Locale
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.screens.profile.OrderListScreen.OrderItem
import ru.cyrafen.talvira.utils.adapters.CommonRecyclerViewAdapter
import ru.cyrafen.talvira.utils.formatPrice
import ru.cyrafen.talvira.utils.updateTypeface

internal class OrderItemBinder(
        private val screen: OrderListScreen
) : (View, CommonRecyclerViewAdapter<in OrderItem>, Int, OrderListScreen.OrderItem) -> Unit {

    override fun invoke(view: View, adapter: CommonRecyclerViewAdapter<in OrderItem>, position: Int, item: OrderItem) {
        val order = item.order

        view.setOnClickListener(OrderItemClickListener(this, order))

        view.findViewById<TextView>(R.id.order_number)?.let {
            it.text = screen.getString(R.string.order_item_number, order.displayOrderId)
            it.updateTypeface()
        }

        // Sums the count of every product, so counts 2 and 3 give 5; this total also selects the
        // plural form.
        val unitCount = order.products.map { it.count }.sum()
        // The delivery type's price is added only when both deliveryInfo and deliveryType are
        // non-null, so an amount of 500 with a type price of 150 gives 650.
        val price = order.amount + (order.deliveryInfo?.deliveryType?.price ?: 0.0f)
        val formattedPrice = view.context.formatPrice(price)
        view.findViewById<TextView>(R.id.order_description)?.let {
            it.text = it.resources.getQuantityString(R.plurals.product_name2, unitCount, unitCount, formattedPrice)
            it.updateTypeface()
        }

        view.findViewById<TextView>(R.id.order_status)?.let {
            it.text = order.status.name
            it.setTextColor(Color.parseColor(order.status.color))
            it.updateTypeface()
        }

        view.findViewById<TextView>(R.id.order_date)?.let {
            val orderFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
            // createdAt must fit this pattern, including a numeric zone offset.
            val date = orderFormat.parse(order.createdAt)
            it.text = DateFormat.format(screen.getString(R.string.order_item_date), date)
            it.updateTypeface()
        }
    }
}
