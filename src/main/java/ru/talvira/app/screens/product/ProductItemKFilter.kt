/*
 * Predicate accepting only ProductItem.ProductItemK instances; null and everything else fail.
 */
package ru.talvira.app.screens.product

private object ProductItemKFilter : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean = p1 is ProductItem.ProductItemK
}
