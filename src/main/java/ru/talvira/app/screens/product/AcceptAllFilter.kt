/*
 * Predicate that accepts every value, null included, and always returns true.
 */
package ru.talvira.app.screens.product

private object AcceptAllFilter : (Any?) -> Boolean {
    override fun invoke(p1: Any?) = true
}
