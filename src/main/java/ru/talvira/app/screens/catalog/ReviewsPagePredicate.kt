/*
 * Tests whether a value is the product detail screen's reviews page.
 */
package ru.talvira.app.screens.catalog

internal object ReviewsPagePredicate : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean {
        return item is AProductDetailScreen.ReviewsPage
    }
}
