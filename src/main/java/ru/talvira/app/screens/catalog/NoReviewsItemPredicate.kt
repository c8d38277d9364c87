/*
 * Matches only values that are the screen's NoReviewsItem type; null never matches.
 */
package ru.talvira.app.screens.catalog

private object NoReviewsItemPredicate : Function1<Any?, Boolean> {
    override fun invoke(it: Any?) = it is AProductDetailScreen.NoReviewsItem
}
