/*
 * Tests whether a value is the product detail screen's instruction page.
 */
package ru.talvira.app.screens.catalog

internal object InstructionPagePredicate : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean {
        return item is AProductDetailScreen.InstructionPage
    }
}
