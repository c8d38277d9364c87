/*
 * Accepts any ProductItem.ContentProductItem, each of its subtypes included; null fails.
 */
package ru.talvira.app.screens.product

private object ProductItemLoadedFilter : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean = p1 is ProductItem.ContentProductItem
}
