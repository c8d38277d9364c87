/*
 * Tests whether a value is an instruction page's BlockDetail entry.
 */
package ru.talvira.app.screens.catalog

internal object BlockDetailPredicate : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean {
        return item is AProductDetailScreen.InstructionPage.BlockDetail
    }
}
