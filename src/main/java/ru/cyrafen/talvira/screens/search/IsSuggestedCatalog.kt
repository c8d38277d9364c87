/*
 * Predicate that is true only for SuggestedCatalog items; null gives false.
 */
package ru.cyrafen.talvira.screens.search

internal object IsSuggestedCatalog : (Any?) -> Boolean{
    override fun invoke(item: Any?): Boolean = item is SearchScreen.SuggestedCatalog
}
