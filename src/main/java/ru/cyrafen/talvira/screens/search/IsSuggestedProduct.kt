/*
 * Predicate that is true only for SuggestedProduct items; null gives false.
 */
package ru.cyrafen.talvira.screens.search

internal object IsSuggestedProduct : (Any?) -> Boolean{
    override fun invoke(item: Any?): Boolean = item is SearchScreen.SuggestedProduct
}
