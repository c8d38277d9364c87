/*
 * Matches only values that are the screen's ReviewSummaryItem type; null never matches.
 */
package ru.talvira.app.screens.catalog

private object ReviewSummaryItemPredicate : Function1<Any?, Boolean> {
    override fun invoke(it: Any?) = it is AProductDetailScreen.ReviewSummaryItem
}
