/*
 * Predicate that is true only for AnOrderDetailScreen.PaymentBlockItem; null and other values give
 * false.
 */
package ru.talvira.app.screens.profile

object IsPaymentBlockItem: (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean {
        return item is AnOrderDetailScreen.PaymentBlockItem
    }
}
