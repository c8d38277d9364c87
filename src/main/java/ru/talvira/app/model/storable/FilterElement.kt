/*
 * Wraps either a filter category or a filter property value in one shape, with the set of ids that
 * selecting it stands for.
 */
package ru.talvira.app.model.storable

import ru.talvira.api.model.ApiFilterCategory
import ru.talvira.api.model.ApiFilterPropertyValue

//  Объединяет [ApiFilterCategory] и [ApiFilterPropertyValue]
data class FilterElement private constructor(val id: Long, val title: String, val isDisabled: Boolean, val values: Set<Long>) {
    companion object {
        /**
         * A category has only its own id in values.
         */
        fun asFilterElement(filterCategory: ApiFilterCategory): FilterElement =
            FilterElement(filterCategory.categoryId, filterCategory.title, filterCategory.isDisabled, setOf(filterCategory.categoryId))

        fun asFilterElement(filterPropertyValue: ApiFilterPropertyValue): FilterElement =
            FilterElement(filterPropertyValue.propertyValueId, filterPropertyValue.title, filterPropertyValue.isDisabled,
                          filterPropertyValue.propertyValueIds.let {
                              // A null or empty propertyValueIds falls back to the value's own id,
                              // so values is never empty.
                              if (it.isNullOrEmpty()) setOf(filterPropertyValue.propertyValueId) else it
                          })
    }
}
