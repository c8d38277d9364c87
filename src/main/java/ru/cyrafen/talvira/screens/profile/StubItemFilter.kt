/*
 * Predicate accepting only stub items; null and any other type return false.
 */
package ru.cyrafen.talvira.screens.profile

object StubItemFilter : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean {
        return p1 is OrderListScreen.StubItem
    }
}
