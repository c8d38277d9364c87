/*
 * Predicate accepting only ProductItemNested.ProductItemNestedA instances; null and everything
 * else fail.
 */
package ru.talvira.app.screens.product

private object ProductItemNestedAFilter : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean = p1 is ProductItem.ProductItemNested.ProductItemNestedA
}
