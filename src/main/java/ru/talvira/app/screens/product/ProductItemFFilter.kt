/*
 * Predicate accepting only ProductItem.ProductItemF instances; null and everything else fail.
 */
package ru.talvira.app.screens.product

private object ProductItemFFilter : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean = p1 is ProductItem.ProductItemF
}
