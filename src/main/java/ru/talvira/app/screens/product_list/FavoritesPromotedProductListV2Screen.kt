/*
 * Ties the promoted-list screen base to the Favorites screen group and BotMenuItem.Favorites.
 */
package ru.talvira.app.screens.product_list

import ru.talvira.app.model.local.BotMenuItem
import ru.talvira.app.screens.ScreenGroup

class FavoritesPromotedProductListV2Screen : APromotedProductListV2Screen(ScreenGroup.Favorites) {
    override val menuItem = BotMenuItem.Favorites
}
