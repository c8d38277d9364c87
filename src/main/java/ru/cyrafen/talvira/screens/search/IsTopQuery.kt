/*
 * Predicate that is true only for TopQuery items; null gives false.
 */
package ru.cyrafen.talvira.screens.search

internal object IsTopQuery: (Any?) -> Boolean{
    override fun invoke(item: Any?): Boolean = item is SearchScreen.TopQuery
}
