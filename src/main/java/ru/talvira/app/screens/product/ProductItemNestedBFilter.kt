/*
 * Predicate accepting only ProductItemNested.ProductItemNestedB instances; null and everything
 * else fail.
 */
package ru.talvira.app.screens.product

private object ProductItemNestedBFilter : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean = p1 is ProductItem.ProductItemNested.ProductItemNestedB
}
