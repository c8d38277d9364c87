/*
 * Predicate that rejects every value, null included, and always returns false.
 */
package ru.talvira.app.screens.product

private object RejectAllFilter : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean = false
}
