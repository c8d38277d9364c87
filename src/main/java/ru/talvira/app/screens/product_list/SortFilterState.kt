/*
 * Models the sort-and-filter control as either hidden or showing a selected sort option and an
 * applied-filter count.
 */
package ru.talvira.app.screens.product_list

import ru.talvira.app.model.local.SortOption

sealed interface SortFilterState {
    data object Hidden: SortFilterState

    data class SortAndFilter(
        val selectedSort: SortOption,
        val appliedFilters: Int
    ) : SortFilterState
}
