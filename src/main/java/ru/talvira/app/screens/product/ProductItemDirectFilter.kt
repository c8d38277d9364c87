/*
 * Predicate accepting only ProductItem.ProductItemDirect instances; null and everything else fail.
 */
package ru.talvira.app.screens.product

private object ProductItemDirectFilter : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean = p1 is ProductItem.ProductItemDirect
}
