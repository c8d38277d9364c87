/*
 * Provides the repeat-order button body as a suspend function that asks the data layer to repeat
 * the order by id and waits for the answer.
 */
package ru.cyrafen.talvira.screens.profile

import android.view.View

import ru.cyrafen.talvira.App
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.model.Order
import ru.cyrafen.talvira.screens.cart.CartScreen

/**
 * Корутинное тело кнопки "повторить заказ": при успехе открывает корзину,
 * иначе показывает ошибку.
 */
internal class RepeatOrderAction(
        private val screen: OrderDetailScreen,
        private val order: Order,
        private val orderStatus: OrderStatusEnum,
        private val isPickUp: Boolean
) : suspend (View) -> Unit {
    override suspend operator fun invoke(view: View) {
        val r = App.data.repeatOrder(order.orderId).await()
        // A null response and a false result both count as failure and show the data error
        // message.
        if (r != null && r.result) screen.goTo(CartScreen()) else screen.snackBar(R.string.data_error)
    }
}
