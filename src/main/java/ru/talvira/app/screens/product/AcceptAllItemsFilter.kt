/*
 * Always-true predicate: every argument, null included, passes this filter.
 */
package ru.talvira.app.screens.product

private object AcceptAllItemsFilter : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean = true
}
