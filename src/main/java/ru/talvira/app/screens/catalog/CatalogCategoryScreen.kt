/*
 * Builds a catalog category screen's content as one mixed list: an optional banner row, then a
 * title row, then the category's child nodes. Each element is drawn by the presenter whose type
 * check matches it. The inherited catalogController receives the banners first and then supplies
 * both the banner row item and its delegate.
 */
package ru.talvira.app.screens.catalog

import ru.talvira.api.model.ApiCategory
import ru.talvira.app.App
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

class CatalogCategoryScreen : ACatalogItemScreen(ScreenId.CatalogCategory, MainTab.Catalog) {
    override val presentationMode: ScreenGroup = ScreenGroup.Catalog

    /** Построить контент категории через CompositeAdapter */
    override fun buildCategoryContent(category: ApiCategory): ListRecyclerViewAdapter<Any> {
        // Row order in this list is the order on screen. The presenters below pick a layout for
        // each element by its runtime type.
        val items = mutableListOf<Any>()

        val banners = category.banners
        // A null banner list and an empty one are treated the same: there is no banner row, and
        // the title value becomes 12.dp instead of 8.dp.
        if (!banners.isNullOrEmpty()) {
            catalogController.setBanners(banners)
            items += catalogController.bannerItem
        }

        items += TitleItem(category.publicTitle, if (banners.isNullOrEmpty()) 12.dp else 8.dp)

        // A null nodes list leaves only the banner and title rows.
        category.nodes?.forEach { item ->
            items += item
        }

        return ListRecyclerViewAdapter(
            items,
            catalogController.bannerDelegate { it },
            StrictPresenter<TitleItem, ItemCatalogTitleBinding>({ it is TitleItem }, ItemCatalogTitleBinding::class.java) { binding, _, _, item ->
                binding.titleText.text = item?.title
                // The TitleItem's bottomMargin value is applied as the row's top padding, and the
                // other three paddings are kept. A null item gives 0.
                binding.root.setPadding(binding.root.paddingLeft, item?.bottomMargin ?: 0, binding.root.paddingRight, binding.root.paddingBottom)
            },
            StrictPresenter<ApiCategory, ItemCatalogListElementBinding>({ it is ApiCategory }, ItemCatalogListElementBinding::class.java
            ) { binding, _, position, item ->
                binding.titleText.text = item?.publicTitle
                App.imageHelper.loadImageByPath(binding.image, item?.image)
                binding.root.setOnClickListener { v ->
                    onItemClick(v, position)
                }
            },
        )
    }
}
