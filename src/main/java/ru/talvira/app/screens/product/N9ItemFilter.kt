/*
 * Predicate accepting only N9Item instances; everything else, null included, fails.
 */
package ru.talvira.app.screens.product

import items.N9Item

private object N9ItemFilter : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean = p1 is N9Item
}
