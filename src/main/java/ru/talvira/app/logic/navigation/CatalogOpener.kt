/*
 * Opens a catalog category as a stack of screens: the Catalog root, one CatalogCategory per
 * ancestor on the found path, and a last screen picked by the target's contents. The stack
 * replaces the screens matched by the Catalog group predicate.
 */
package ru.talvira.app.logic.navigation

import ru.talvira.app.App
import ru.talvira.app.MainViewModel
import unnamed.ScreenGroup
import unnamed.asAction

class CatalogOpener(
    private val scope: MainViewModel,
    private val category: TargetAction.CatalogByCategory,
    private val navigator: Navigator
) {
    suspend fun open() {
        // Without category data nothing opens; only the error notification is shown.
        val catalogData = App.cachableData.loadCategories(false) ?: let {
            scope.showErrorNotification()
            return
        }
        val split = category.findCategory(category.target, catalogData)
        val stack = ArrayList<TargetScreen>().apply {
            add(TargetScreen.Catalog)
            if (split.isNotEmpty()) {
                // full category trace found - open categories
                split.dropLast(1).forEach { item ->
                    add(TargetScreen.CatalogCategory(item))
                }
                val category = split.last()
                // last category is ready. it may have children so we check sub-items
                val screen = when {
                    !category.nodes.isNullOrEmpty() -> TargetScreen.CatalogCategory(category)
                    // case: only subcategory
                    !category.subCategories.isNullOrEmpty() -> TargetScreen.CatalogSubCategory(category)
                    // case: only product list
                    else -> TargetScreen.CatalogCategoryProductList(category)
                }
                add(screen)
            }
        }
        navigator.openTargets(stack, ScreenGroup.Catalog.asAction())
    }
}
