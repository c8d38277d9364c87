/*
 * Matches only WhiteBlock items; null or any other value yields false.
 */
package ru.cyrafen.talvira.screens.catalog

internal object WhiteBlockFilter : (Any?) -> Boolean {

    override fun invoke(item: Any?) = item is AProductDetailScreen.WhiteBlock
}
