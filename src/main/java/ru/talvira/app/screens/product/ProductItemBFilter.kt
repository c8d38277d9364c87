/*
 * Predicate accepting only ContentProductItemSubB instances; null and everything else fail.
 */
package ru.talvira.app.screens.product

private object ProductItemBFilter : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean = p1 is ProductItem.ContentProductItem.ContentProductItemSubB
}
