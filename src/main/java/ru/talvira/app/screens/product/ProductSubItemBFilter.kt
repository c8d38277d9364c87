/*
 * Predicate accepting only ProductSubItem.ProductSubItemB instances; null and everything else
 * fail.
 */
package ru.talvira.app.screens.product

private object ProductSubItemBFilter : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean = p1 is ProductSubItem.ProductSubItemB
}
