package ru.talvira.app.screens.catalog

import ru.talvira.api.model.ApiCategory

import unnamed.CategoryItemBinding
import unnamed.CategoryNodePredicate
import unnamed.CategoryRowBinding
import unnamed.CompositeAdapter
import unnamed.ItemDelegate
import unnamed.ListDataSource
import unnamed.MainTab
import unnamed.ScreenGroup
import unnamed.ScreenId
import unnamed.TitleItem
import unnamed.displayName
import unnamed.dp

/**
 * Comments: 32, 27, 34.
 */
class CatalogCategoryScreen : ACatalogItemScreen(ScreenId.CatalogCategory, MainTab.Catalog) {
    override val presentationMode: ScreenGroup = ScreenGroup.Catalog

    /** Построить контент категории через CompositeAdapter */
    override fun buildCategoryContent(category: ApiCategory): CompositeAdapter {
        val items = mutableListOf<Any>()

        val banners = category.banners
        // Banners reach the controller only when the list is non-empty, so a null or empty list
        // adds no banner row and the title becomes the first item.
        if (!banners.isNullOrEmpty()) {
            // Comments: 216, 217, 196, 142, 170.
            catalogController.setBanners(banners)
            items += catalogController.bannerItem
        }

        // Title top padding is 12dp when no banner row sits above it, and 8dp when a banner row
        // comes first.
        items += TitleItem(category.displayName(), if (banners.isNullOrEmpty()) 12.dp else 8.dp)

        // With null nodes the list holds just the title and any banner row.
        category.nodes?.forEach { item ->
            items += item
        }

        val source = ListDataSource(items)
        return CompositeAdapter(
            source,
            catalogController.bannerDelegate { it },
            ItemDelegate({ inflater, parent ->
                CategoryItemBinding.inflate(inflater, parent, false)
            }, CategoryItemBinding::class.java, null) { holder ->
                holder.binding.data = holder.item as ApiCategory
            },
            ItemDelegate({ inflater, parent ->
                CategoryRowBinding.inflate(inflater, parent, false)
            }, CategoryRowBinding::class.java, CategoryNodePredicate
            ) { holder ->
                holder.binding.container.setOnClickListener { v ->
                    onItemClick(v, holder.index)
                }
            },
        )
    }
}
