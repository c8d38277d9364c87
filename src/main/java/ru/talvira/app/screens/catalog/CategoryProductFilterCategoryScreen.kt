package ru.talvira.app.screens.catalog

/**
 * Each selection change replaces the filter with one whose categories come from state.
 */
class CategoryProductFilterCategoryScreen : AProductFilterCategoryScreen() {
    override fun onSelectionChanged() = setFilter(filter.applyCategoryFilter(state))
    override fun getSelectedIds(): Set<Long> = filter.categoryIds
}
