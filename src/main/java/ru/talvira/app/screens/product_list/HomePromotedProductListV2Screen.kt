/*
 * Configures the promoted-list screen base with the Home screen group and BotMenuItem.Home.
 */
package ru.talvira.app.screens.product_list

import ru.talvira.app.model.local.BotMenuItem
import ru.talvira.app.screens.ScreenGroup

class HomePromotedProductListV2Screen : APromotedProductListV2Screen(ScreenGroup.Home) {
    override val menuItem = BotMenuItem.Home
}
