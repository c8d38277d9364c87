/*
 * Shows one subcategory level as a title, an optional banner advert and the category's
 * subCategories. Every tap and every resolved alias leads to a product list for the chosen
 * subcategory, so this screen is the last catalog level before products. The list and presenters
 * repeat the category screen's layout, with the same 12dp and 8dp margins.
 */
package ru.talvira.app.screens.catalog

import adapters.ItemBuilder
import adapters.ItemsConfig
import android.view.View
import android.view.ViewGroup
import bindings.ItemPresenter
import bindings.TitlePresenter
import extensions.displayTitle
import items.TitleItem
import navigation.ScreenGroup
import ru.talvira.api.model.ApiCategory
import ru.talvira.api.model.ApiSubCategory
import ru.talvira.app.screens.Screen
import utils.dpNumberToPx
import utils.dpToPx

abstract class ACatalogSubCategoryScreen(group: ScreenGroup) : ACatalogItemScreen(Screen.SubCategory, group) {

    override fun analyticsParams(source: Boolean): Map<String, String?> {
        // The same title is reported under "subcategory" instead of "category".
        return mapOf("subcategory" to currentCategory().displayTitle())
    }

    override fun openAliases(aliases: List<String>) {
        // Only the first alias is used, and any further aliases are dropped. An empty list throws
        // NoSuchElementException here.
        val current = aliases.first()
        val category = currentCategory().subCategories?.firstOrNull { it.alias == current }
        when {
            // An alias matching no subcategory opens the custom product list for the current path.
            category == null -> navigateTo(CustomProductListScreen().withPath(currentPath()))
            else -> navigateTo(productListScreen().forSubCategory(category))
        }
    }

    private fun buildItems(category: ApiCategory): ArrayList<Any> {
        return arrayListOf<Any>(buildTitleItem(category)).apply {
            val banners = category.banners
            if (!banners.isNullOrEmpty()) {
                advertHelper().setBanners(banners)
                add(advertHelper().advertItem())
            }
            category.subCategories?.let {
                it.forEach { node -> add(node) }
            }
        }
    }

    private fun buildTitleItem(category: ApiCategory): TitleItem {
        // The title's 12dp bottom gap applies only without banners; otherwise the advert's 8dp top
        // margin separates them.
        val bottom = if (category.banners.isNullOrEmpty()) dpNumberToPx(12) else 0
        return TitleItem(category.displayTitle(), bottom)
    }

    override fun createItemsConfig(category: ApiCategory): ItemsConfig {
        return ItemsConfig(
            ItemBuilder.ListItems.create(buildItems(category)),
            advertHelper().buildAdvertItemPresenter {
                root.apply {
                    layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                        bottomMargin = dpToPx(12)
                        topMargin = dpToPx(8)
                    }
                }
            },
            ItemBuilder.presenterOf<TitlePresenter, TitleItem> { _, _, source ->
                title.text = source.title
                root.layoutParams = (root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    bottomMargin = source.bottomMargin
                }
            },
            ItemBuilder.presenterOf<ItemPresenter, ApiSubCategory>(ApiSubCategory::id) { _, _, source ->
                catalogCatTitle.text = source.title
                catalogCatImg.visibility = View.GONE
                root.setOnClickListener {
                    info("product list tap", "product_list" to source.title)
                    navigateTo(productListScreen().forSubCategory(source))
                }
            },
        )
    }
}
