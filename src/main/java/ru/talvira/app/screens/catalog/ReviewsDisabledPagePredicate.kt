/*
 * Tests whether a value is the screen's reviews-disabled page.
 */
package ru.talvira.app.screens.catalog

internal object ReviewsDisabledPagePredicate : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean {
        return item is AProductDetailScreen.ReviewsDisabledPage
    }
}
