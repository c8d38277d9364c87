/*
 * Passes only ProductItemC values that the wrapped filter accepts; thanks to short-circuiting, the
 * wrapped filter never sees any other type.
 */
package ru.talvira.app.screens.product

private class ConditionalFilter(private val filter: (ProductItem) -> Boolean) : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean = p1 is ProductItem.ProductItemC && filter(p1)
}
