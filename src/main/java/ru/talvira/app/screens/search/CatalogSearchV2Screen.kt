/*
 * V2 search screen in the Catalog group, with botMenuItem set to Catalog.
 */
package ru.talvira.app.screens.search

import ru.talvira.app.model.local.BotMenuItem
import ru.talvira.app.screens.ScreenGroup

class CatalogSearchV2Screen : ASearchV2Screen(ScreenGroup.Catalog) {
    override val botMenuItem = BotMenuItem.Catalog
}
