/*
 * Predicate accepting only ProductItem.ProductItemH instances; null and everything else fail.
 */
package ru.talvira.app.screens.product

private object ProductItemHSubFilter : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean = p1 is ProductItem.ProductItemH
}
