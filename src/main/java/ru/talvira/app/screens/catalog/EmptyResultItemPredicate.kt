/*
 * Matches only values that are the screen's EmptyResultItem type; null never matches.
 */
package ru.talvira.app.screens.catalog

private object EmptyResultItemPredicate : Function1<Any?, Boolean> {
    override fun invoke(it: Any?) = it is AProductDetailScreen.EmptyResultItem
}
