/*
 * Type predicate: true only for BlockAnalogs items, false for null or others.
 */
package ru.cyrafen.talvira.screens.catalog

private object IsBlockAnalogs : (Any?) -> Boolean {

    override fun invoke(item: Any?): Boolean {
        return item is AProductDetailScreen.BlockAnalogs
    }
}
