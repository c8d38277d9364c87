/*
 * Predicate that is true only for AnOrderDetailScreen.CallInfoBlock; null and other values give
 * false.
 */
package ru.talvira.app.screens.profile

object IsCallInfoBlock: (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean {
        return item is AnOrderDetailScreen.CallInfoBlock
    }
}
