/*
 * Predicate accepting only ProductItem.ProductItemI instances; null and everything else fail.
 */
package ru.talvira.app.screens.product

private object ProductItemIFilter : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean = p1 is ProductItem.ProductItemI
}
