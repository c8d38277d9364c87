package ru.talvira.app.screens.catalog

import ru.talvira.api.model.ApiCategory
import ru.talvira.api.model.ApiSubCategory

import unnamed.CategoryItemBinding
import unnamed.CategoryRowBinding
import unnamed.CompositeAdapter
import unnamed.ItemDelegate
import unnamed.ListDataSource
import unnamed.MainTab
import unnamed.ScreenGroup
import unnamed.ScreenId
import unnamed.SubCategoryPredicate
import unnamed.TitleItem
import unnamed.displayName
import unnamed.dp

class CatalogSubCategoryScreen : ACatalogItemScreen(ScreenId.SubCategory, MainTab.Catalog) {
    override val presentationMode: ScreenGroup = ScreenGroup.Catalog

    /** Построить контент категории через CompositeAdapter */
    override fun buildCategoryContent(category: ApiCategory): CompositeAdapter {
        val items = mutableListOf<Any>()

        // Comments: 265, 260, 267.
        val banners = category.banners
        // A null or empty banner list skips the controller call and adds no banner row, so the
        // title becomes the first item.
        if (!banners.isNullOrEmpty()) {
            catalogController.setBanners(banners)
            items += catalogController.bannerItem
        }

        // Title top padding shrinks from 12dp to 8dp when a banner row comes before it.
        items += TitleItem(category.displayName(), if (banners.isNullOrEmpty()) 12.dp else 8.dp)

        // Subcategories follow the title in their own order. If they are null, only the title and
        // any banner row remain.
        category.subCategories?.forEach { item ->
            items += item
        }

        val source = ListDataSource(items)
        return CompositeAdapter(
            source,
            catalogController.bannerDelegate { it },
            ItemDelegate({ inflater, parent ->
                CategoryItemBinding.inflate(inflater, parent, false)
            }, CategoryItemBinding::class.java, null) { holder ->
                holder.binding.data = holder.item as ApiSubCategory
            },
            ItemDelegate({ inflater, parent ->
                CategoryRowBinding.inflate(inflater, parent, false)
            }, CategoryRowBinding::class.java, SubCategoryPredicate
            ) { holder ->
                holder.binding.container.setOnClickListener { v ->
                    onItemClick(v, holder.index)
                }
            },
        )
    }
}
