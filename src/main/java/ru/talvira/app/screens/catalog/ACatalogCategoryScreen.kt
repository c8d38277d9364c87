/*
 * Shows one catalog category as a list of a title, an optional banner advert and the category's
 * child nodes. Each child node is bound by a presenter whose tap opens the next screen. An alias
 * path is resolved one alias at a time, and each step opens a new screen that receives the
 * remaining aliases. A child with nodes opens a new instance of the same concrete class, a child
 * with subcategories opens the subclass-supplied subcategory screen, and any other child opens the
 * product list.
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
import ru.talvira.app.screens.Screen
import utils.dpNumberToPx
import utils.dpToPx

abstract class ACatalogCategoryScreen(group: ScreenGroup) : ACatalogItemScreen(Screen.CatalogCategory, group) {

    override fun analyticsParams(source: Boolean): Map<String, String?> {
        // The category title is reported under the "category" key.
        return mapOf("category" to currentCategory().displayTitle())
    }

    protected abstract fun createSubCategoryScreen(): ACatalogSubCategoryScreen

    // Builds a new instance of the concrete screen class through its no-argument constructor.
    private fun createSelfInstance(): ACatalogCategoryScreen {
        return javaClass.getDeclaredConstructor().newInstance()
    }

    // Opens the screen matching the first alias and hands the remaining aliases on.
    override fun openAliases(aliases: List<String>) {
        // Requires a non-empty list, because first() throws NoSuchElementException when the list
        // is empty.
        val current = aliases.first()
        val next = aliases.drop(1)
        val nextAlias = next.firstOrNull()
        // Only direct nodes are searched, so an alias is matched one level at a time; an alias
        // that matches no node falls back to the custom product list with the current path.
        val category = currentCategory().nodes?.firstOrNull { it.alias == current }
        val isNodeCategory = category?.nodes?.isNotEmpty() == true
        val isSubCategory = category?.subCategories?.isNotEmpty() == true
        // Branch order matters: a category with both nodes and subcategories is treated as a node
        // category. With aliases ["shoes", "boots"], where "shoes" has neither nodes nor
        // subcategories, nextAlias is "boots", so the else branch opens this screen type again
        // with ["boots"].
        when {
            category == null -> navigateTo(CustomProductListScreen().withPath(currentPath()))
            isNodeCategory -> navigateTo(createSelfInstance().withCategory(category, next, currentPath()))
            isSubCategory -> navigateTo(createSubCategoryScreen().withCategory(category, next, currentPath()))
            nextAlias == null -> navigateTo(productListScreen().forCategory(category))
            else -> navigateTo(createSelfInstance().withCategory(category, next, currentPath()))
        }
    }

    private fun buildItems(category: ApiCategory): ArrayList<Any> {
        return arrayListOf<Any>(buildTitleItem(category)).apply {
            val banners = category.banners
            if (!banners.isNullOrEmpty()) {
                // Banners are handed to the helper before its advert item is added to the list.
                advertHelper().setBanners(banners)
                add(advertHelper().advertItem())
            }
            category.nodes?.let {
                it.forEach { node -> add(node) }
            }
        }
    }

    private fun buildTitleItem(category: ApiCategory): TitleItem {
        // The title gets a 12dp bottom gap only when no banner follows, because the advert
        // presenter gives the banner its own 8dp top margin.
        val bottom = if (category.banners.isNullOrEmpty()) dpNumberToPx(12) else 0
        return TitleItem(category.displayTitle(), bottom)
    }

    override fun createItemsConfig(category: ApiCategory): ItemsConfig {
        return ItemsConfig(
            ItemBuilder.ListItems.create(buildItems(category)),
            advertHelper().buildAdvertItemPresenter {
                root.apply {
                    // The cast assumes the advert root sits in a parent whose layout params
                    // support margins.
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
            ItemBuilder.presenterOf<ItemPresenter, ApiCategory>(ApiCategory::categoryId) { _, _, source ->
                catalogCatTitle.text = source.displayTitle()
                catalogCatImg.visibility = View.GONE
                root.setOnClickListener {
                    when {
                        // This mirrors openAliases: nodes first, then subcategories, then the
                        // product list.
                        !source.nodes.isNullOrEmpty() -> {
                            info("category tap", "category" to source.displayTitle())
                            // A tap starts with no remaining aliases and an empty path, unlike
                            // openAliases, which passes currentPath().
                            navigateTo(createSelfInstance().withCategory(source, emptyList(), ""))
                        }
                        !source.subCategories.isNullOrEmpty() -> {
                            info("subcategory tap", "subcategory" to source.displayTitle())
                            navigateTo(createSubCategoryScreen().withCategory(source, emptyList()))
                        }
                        else -> {
                            info("product list tap", "product_list" to source.displayTitle())
                            navigateTo(productListScreen().forCategory(source))
                        }
                    }
                }
            },
        )
    }
}
