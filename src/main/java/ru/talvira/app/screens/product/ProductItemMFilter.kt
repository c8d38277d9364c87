/*
 * Predicate accepting only ProductItem.ProductItemM instances; null and everything else fail.
 */
package ru.talvira.app.screens.product

private object ProductItemMFilter : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean = p1 is ProductItem.ProductItemM
}
