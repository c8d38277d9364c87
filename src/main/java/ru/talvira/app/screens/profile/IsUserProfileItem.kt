/*
 * Predicate that is true only for AnOrderDetailScreen.UserProfileItem; null and other values give
 * false.
 */
package ru.talvira.app.screens.profile

object IsUserProfileItem: (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean {
        return item is AnOrderDetailScreen.UserProfileItem
    }
}
