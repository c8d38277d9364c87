/*
 * Predicate accepting only ProductItem.ProductItemG instances; null and everything else fail.
 */
package ru.talvira.app.screens.product

private object ProductItemGFilter : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean = p1 is ProductItem.ProductItemG
}
