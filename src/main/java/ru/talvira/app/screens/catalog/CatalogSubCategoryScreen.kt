/*
 * Builds a subcategory screen's content: an optional banner row, a title row, then the category's
 * subcategories as clickable rows that show only their title, without an image. Banners go to the
 * inherited catalogController first, and it also supplies the banner row and its delegate. Each
 * element is drawn by the presenter whose type check matches it.
 */
package ru.talvira.app.screens.catalog

import ru.talvira.api.model.ApiCategory
import ru.talvira.api.model.ApiSubCategory
import ru.talvira.app.api.publicTitle
import ru.talvira.app.databinding.ItemCatalogListElementBinding
import ru.talvira.app.databinding.ItemCatalogTitleBinding
import ru.talvira.app.model.view.TitleItem
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter.StrictPresenter
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter
import ru.talvira.app.utils.dp
import unnamed.MainTab
import unnamed.ScreenGroup
import unnamed.ScreenId

class CatalogSubCategoryScreen : ACatalogItemScreen(ScreenId.SubCategory, MainTab.Catalog) {
    override val presentationMode: ScreenGroup = ScreenGroup.Catalog

    /** Построить контент категории через CompositeAdapter */
    override fun buildCategoryContent(category: ApiCategory): ListRecyclerViewAdapter<Any> {
        val items = mutableListOf<Any>()

        val banners = category.banners
        // A null banner list and an empty one both skip the banner row and give the title 12.dp
        // instead of 8.dp.
        if (!banners.isNullOrEmpty()) {
            catalogController.setBanners(banners)
            items += catalogController.bannerItem
        }

        items += TitleItem(category.publicTitle, if (banners.isNullOrEmpty()) 12.dp else 8.dp)

        // A null subCategories list leaves only the banner and title rows.
        category.subCategories?.forEach { item ->
            items += item
        }

        return ListRecyclerViewAdapter(
            items,
            catalogController.bannerDelegate { it },
            StrictPresenter<TitleItem, ItemCatalogTitleBinding>({ it is TitleItem }, ItemCatalogTitleBinding::class.java) { binding, _, _, item ->
                binding.titleText.text = item?.title
                // The TitleItem's bottomMargin value becomes the row's top padding, and the other
                // paddings are kept. A null item gives 0.
                binding.root.setPadding(binding.root.paddingLeft, item?.bottomMargin ?: 0, binding.root.paddingRight, binding.root.paddingBottom)
            },
            StrictPresenter<ApiSubCategory, ItemCatalogListElementBinding>({ it is ApiSubCategory }, ItemCatalogListElementBinding::class.java
            ) { binding, _, position, item ->
                binding.titleText.text = item?.title
                binding.root.setOnClickListener { v ->
                    onItemClick(v, position)
                }
            },
        )
    }
}
