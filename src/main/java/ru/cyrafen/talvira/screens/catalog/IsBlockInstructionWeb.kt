/*
 * Type predicate: true only for BlockInstructionWeb items, false for null or others.
 */
package ru.cyrafen.talvira.screens.catalog

private object IsBlockInstructionWeb : (Any?) -> Boolean {

    override fun invoke(item: Any?): Boolean {
        return item is AProductDetailScreen.BlockInstructionWeb
    }
}
