/*
 * Type predicate: true only for BaseInfoBlock items, false for null or others.
 */
package ru.cyrafen.talvira.screens.catalog

private object IsBaseInfoBlock : (Any?) -> Boolean {

    override fun invoke(item: Any?): Boolean {
        return item is AProductDetailScreen.BaseInfoBlock
    }
}
