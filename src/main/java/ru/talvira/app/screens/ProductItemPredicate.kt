/*
 * Type test that is true only for ProductItem instances; null and other values yield false.
 */
package ru.talvira.app.screens

import ru.talvira.app.model.view.ProductItem

private object ProductItemPredicate : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean = p1 is ProductItem
}
