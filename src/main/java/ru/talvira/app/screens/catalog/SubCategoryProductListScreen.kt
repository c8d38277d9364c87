/*
 * Opens a filtered product list for the subcategory found in the fragment arguments. It shows that
 * subcategory's banners and searches within the current city, its category and its merged property
 * ids, and it reuses the title as the subtitle and as the screen parameter.
 */
package ru.talvira.app.screens.catalog

import android.os.Bundle
import ru.talvira.api.model.ApiProductSearch
import ru.talvira.api.model.ApiSubCategory
import ru.talvira.app.App
import ru.talvira.app.model.local.BotMenuItem
import ru.talvira.app.screens.Screen
import ru.talvira.app.screens.ScreenGroup
import ru.talvira.app.utils.getObjectFromBundleByClass

class SubCategoryProductListScreen : AFilteredProductListScreen(Screen.SubCategory, ScreenGroup.Catalog) {

    /**
     * The query stays empty, so the list depends only on the search built in onCreate.
     */
    override val searchQuery = ""
    override val subtitle: CharSequence get() = getTitle()

    override val botMenuItem: BotMenuItem get() = BotMenuItem.Catalog

    override fun onCreate(savedInstanceState: Bundle?) {
        // Navigation puts the subcategory under "subCategory"; it narrows its category by the
        // subcategory's merged property ids.
        arguments?.getObjectFromBundleByClass("subCategory", ApiSubCategory::class.java)?.let { subCategory ->
            withBanners(subCategory.banners)
            openWithTitle(
                subCategory.title,
                ApiProductSearch(
                    cityId = App.localData.cityId,
                    categoryId = subCategory.categoryId,
                    mergedPropertyIds = subCategory.mergedPropertyIds,
                )
            )
        }
        // The base onCreate runs after withBanners and openWithTitle, so both are set by then. If
        // the argument is missing, neither is set.
        super.onCreate(savedInstanceState)
    }

    override fun getScreenParams(source: Boolean): Map<String, Any> = mapOf("subcategory" to getTitle())
}
