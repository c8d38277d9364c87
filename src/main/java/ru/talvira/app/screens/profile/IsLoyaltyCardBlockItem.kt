/*
 * Predicate that is true only for AnOrderDetailScreen.LoyaltyCardBlockItem; null and other values
 * give false.
 */
package ru.talvira.app.screens.profile

object IsLoyaltyCardBlockItem: (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean {
        return item is AnOrderDetailScreen.LoyaltyCardBlockItem
    }
}
