/*
 * Tests whether a value is an instruction page's GRLSBlock entry.
 */
package ru.talvira.app.screens.catalog

internal object GrlsBlockPredicate : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean {
        return item is AProductDetailScreen.InstructionPage.GRLSBlock
    }
}
