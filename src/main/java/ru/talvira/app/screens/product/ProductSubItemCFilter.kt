/*
 * Predicate accepting only ProductSubItem.ProductSubItemC instances; null and everything else
 * fail.
 */
package ru.talvira.app.screens.product

private object ProductSubItemCFilter : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean = p1 is ProductSubItem.ProductSubItemC
}
