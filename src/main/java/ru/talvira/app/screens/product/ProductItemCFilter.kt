/*
 * Predicate accepting only ProductItem.ProductItemC instances; null and everything else fail.
 */
package ru.talvira.app.screens.product

private object ProductItemCFilter : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean = p1 is ProductItem.ProductItemC
}
