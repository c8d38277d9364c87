/*
 * Promoted product list in the Catalog screen group, using the Catalog bottom-menu item.
 */
package ru.talvira.app.screens.catalog

import ru.talvira.app.model.local.BotMenuItem
import ru.talvira.app.screens.ScreenGroup

class CatalogPromotedProductListScreen : APromotedProductListScreen(ScreenGroup.Catalog) {
    override val botMenuItem: BotMenuItem get() = BotMenuItem.Catalog
}
