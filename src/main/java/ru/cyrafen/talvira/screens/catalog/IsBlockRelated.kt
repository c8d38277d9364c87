/*
 * Type predicate: true only for BlockRelated items, false for null or others.
 */
package ru.cyrafen.talvira.screens.catalog

private object IsBlockRelated : (Any?) -> Boolean {

    override fun invoke(item: Any?): Boolean {
        return item is AProductDetailScreen.BlockRelated
    }
}
