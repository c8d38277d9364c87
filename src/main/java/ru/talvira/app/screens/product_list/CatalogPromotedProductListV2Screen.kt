/*
 * Promoted product list screen tied to the catalog screen group and catalog bottom-menu item.
 */
package ru.talvira.app.screens.product_list

import ru.talvira.app.model.local.BotMenuItem
import ru.talvira.app.screens.ScreenGroup

class CatalogPromotedProductListV2Screen: APromotedProductListV2Screen(ScreenGroup.Catalog) {

    override val botMenuItem = BotMenuItem.Catalog
}
