/*
 * Matches only BlockBaseDetail items; null or any other value yields false.
 */
package ru.cyrafen.talvira.screens.catalog

internal object BaseDetailFilter : (Any?) -> Boolean {

    override fun invoke(item: Any?) = item is AProductDetailScreen.BlockBaseDetail
}
