/*
 * Filter page over main properties; each selection change is stored as the filter's main property
 * ids.
 */
package ru.talvira.app.screens.catalog

class MainPropertiesProductFilterCategoryScreen : AProductFilterCategoryScreen() {
    override fun onSelectionChanged() {
        filter = filter.applyMainPropertyFilter(currentState)
    }
    override fun getSelectedIds(): Set<Long> = filter.mainPropertyIds
}
