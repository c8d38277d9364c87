/*
 * Product detail screen in the Catalog screen group, using the Catalog menu item.
 */
package ru.talvira.app.screens.catalog

import ru.talvira.app.model.local.BotMenuItem
import ru.talvira.app.screens.ScreenGroup

class CatalogProductDetailScreen : AProductDetailScreen(ScreenGroup.Catalog) {
    override val menuItem: BotMenuItem get() = BotMenuItem.Catalog
}
