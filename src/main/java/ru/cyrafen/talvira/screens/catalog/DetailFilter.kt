/*
 * Matches only BlockDetail items; null or any other value yields false.
 */
package ru.cyrafen.talvira.screens.catalog

internal object DetailFilter : (Any?) -> Boolean {

    override fun invoke(item: Any?) = item is AProductDetailScreen.BlockDetail
}
