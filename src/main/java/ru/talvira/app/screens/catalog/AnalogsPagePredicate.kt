/*
 * Tests whether a value is the product detail screen's analogs page.
 */
package ru.talvira.app.screens.catalog

internal object AnalogsPagePredicate : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean {
        return item is AProductDetailScreen.AnalogsPage
    }
}
