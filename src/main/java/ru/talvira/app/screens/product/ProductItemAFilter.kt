/*
 * Predicate accepting only ProductItem.ProductItemA instances; null and everything else fail.
 */
package ru.talvira.app.screens.product

private object ProductItemAFilter : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean = p1 is ProductItem.ProductItemA
}
