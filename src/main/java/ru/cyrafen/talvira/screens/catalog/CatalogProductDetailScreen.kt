/*
 * Product detail for the catalog section, tagged with the catalog menu item; its analogs list is a
 * CatalogAnalogsListScreen, so navigation stays in the catalog.
 */
package ru.cyrafen.talvira.screens.catalog

import ru.cyrafen.talvira.model.BotMenuItem
import ru.cyrafen.talvira.screens.ScreenGroup

class CatalogProductDetailScreen : AProductDetailScreen(ScreenGroup.Catalog) {

    override val botMenuItem: BotMenuItem = BotMenuItem.Catalog

    override fun buildAnalogsListScreen(): AnAnalogsListScreen {
        return CatalogAnalogsListScreen()
    }
}
