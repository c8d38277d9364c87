/*
 * Lists the products of one category passed in the screen's arguments, inside the Catalog group.
 * Its onCreate adds the category's banners and opens the list under the category's public title,
 * with a base search limited to the stored city and that category id. Without that argument,
 * neither banners nor a base search are set.
 */
package ru.talvira.app.screens.catalog

import android.os.Bundle
import ru.talvira.api.model.ApiCategory
import ru.talvira.api.model.ApiProductSearch
import ru.talvira.app.App
import ru.talvira.app.api.publicTitle
import ru.talvira.app.model.local.BotMenuItem
import ru.talvira.app.screens.Screen
import ru.talvira.app.screens.ScreenGroup
import ru.talvira.app.utils.getObjectFromBundleByClass

class CatalogCategoryProductListScreen : AFilteredProductListScreen(Screen.ProductList, ScreenGroup.Catalog) {
    override val searchQuery: String = ""
    override val subtitle: CharSequence? get() = getTitle()
    override val botMenuItem: BotMenuItem get() = BotMenuItem.Catalog

    override fun onCreate(savedInstanceState: Bundle?) {
        // Navigation puts the category under "category"; its products are the list's base filter.
        arguments?.getObjectFromBundleByClass("category", ApiCategory::class.java)?.let { category ->
            withBanners(category.banners)
            openWithTitle(category.publicTitle, ApiProductSearch(cityId = App.localData.cityId, categoryId = category.categoryId))
        }
        // Called after withBanners and openWithTitle, so the base class's onCreate already sees
        // the banners and the category search.
        super.onCreate(savedInstanceState)
    }
}
