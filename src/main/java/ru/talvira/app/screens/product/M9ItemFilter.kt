/*
 * Predicate accepting only M9Item instances; everything else, null included, fails.
 */
package ru.talvira.app.screens.product

import items.M9Item

private object M9ItemFilter : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean = p1 is M9Item
}
