/*
 * Type predicate: true only for BlockInstruction items, false for null or others.
 */
package ru.cyrafen.talvira.screens.catalog

private object IsBlockInstruction : (Any?) -> Boolean {

    override fun invoke(item: Any?): Boolean {
        return item is AProductDetailScreen.BlockInstruction
    }
}
