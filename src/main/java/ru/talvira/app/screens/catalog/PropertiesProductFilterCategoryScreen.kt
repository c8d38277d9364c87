/*
 * Binds a filter-category screen to one product property. The id is set through a chained setter,
 * and each selection change rebuilds the shared filter from the chosen elements.
 */
package ru.talvira.app.screens.catalog

import ru.talvira.app.model.storable.FilterElement
import ru.talvira.app.model.storable.ProductFilterElement

class PropertiesProductFilterCategoryScreen : AProductFilterCategoryScreen() {

    private var propertyId: Long = 0

    fun setPropertyId(propertyId: Long): PropertiesProductFilterCategoryScreen {
        this.propertyId = propertyId
        return this
    }

    /**
     * Nothing is selected when the filter holds no entry for this property.
     */
    override fun getSelectedIds(): Set<Long> = filter.getProperty(propertyId)?.selectedPropertyValueIds ?: emptySet()

    override fun onSelectionChanged() {
        val currentState = currentState
        val filterElements = filterElements.filter { it.id in currentState }
        // The values of every chosen element are merged into one set, so a value shared by two
        // elements is passed only once.
        val ids = filterElements.flatMap { it.values }.toSet()
        filter = filter.applyPropertyFilter(categoryName, propertyId, currentState, ids)
    }
}
