/*
 * Predicate accepting only ContentProductItemSubD instances; null and everything else fail.
 */
package ru.talvira.app.screens.product

private object ProductItemDFilter : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean = p1 is ProductItem.ContentProductItem.ContentProductItemSubD
}
