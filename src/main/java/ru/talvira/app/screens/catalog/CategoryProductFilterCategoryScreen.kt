/*
 * Filter page over categories; each selection change is written back as the filter's category ids.
 */
package ru.talvira.app.screens.catalog

class CategoryProductFilterCategoryScreen : AProductFilterCategoryScreen() {
    override fun onSelectionChanged() {
        filter = filter.applyCategoryFilter(currentState)
    }
    override fun getSelectedIds(): Set<Long> = filter.categoryIds
}
