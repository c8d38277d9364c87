package ru.talvira.app.screens.catalog

import ru.talvira.app.model.local.BotMenuItem
import ru.talvira.app.screens.Screen
import ru.talvira.app.screens.ScreenGroup

/**
 * Category listing with no typed search query; the title is repeated as the subtitle.
 */
class CatalogCategoryProductListScreen : AFilteredProductListScreen(Screen.ProductList, ScreenGroup.Catalog) {
    override fun getSearchQuery(): String = ""
    override fun getSubtitle(): CharSequence? = title
    override val menuItem: BotMenuItem get() = BotMenuItem.Catalog
}
