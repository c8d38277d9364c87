/*
 * Predicate accepting only ProductSubItem.ProductSubItemA instances; null and everything else
 * fail.
 */
package ru.talvira.app.screens.product

private object ProductSubItemAFilter : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean = p1 is ProductSubItem.ProductSubItemA
}
