/*
 * Key extractor that reads orderId from the nested order of an OrderDetails.
 */
package ru.talvira.app.screens

import unnamed.OrderDetails

private object OrderDetailsOrderIdGetter : (OrderDetails) -> Long {
    override fun invoke(p1: OrderDetails): Long = p1.order.orderId
}
