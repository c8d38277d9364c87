/*
 * Matches only BlockTitle items; null or any other value yields false.
 */
package ru.cyrafen.talvira.screens.catalog

internal object TitleFilter : (Any?) -> Boolean {

    override fun invoke(item: Any?) = item is AProductDetailScreen.BlockTitle
}
