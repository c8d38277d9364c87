package ru.talvira.app.ui.bottomsheet

import android.view.View
import ru.talvira.app.R
import ru.talvira.app.logic.navigation.NavigationHelper.BottomSheet
import ru.talvira.app.model.storable.FilterElement
import ru.talvira.app.screens.AppScreen
import unnamed.BindingCallback
import unnamed.CategoryClickListener
import unnamed.CategoryFiltersBinding
import unnamed.FilterItemBinding
import unnamed.FilterItemInflater
import unnamed.ItemDelegate
import unnamed.ListChangeObserver
import unnamed.MutableItemList
import unnamed.RenderRule
import unnamed.SearchTextWatcher
import unnamed.SelectionCallback
import unnamed.StableIdProvider

class CategoryFiltersBottomSheet(
        screen: AppScreen<*>,
        val category: String,
        elements: List<FilterElement>,
        val initialIds: Set<Long>,
        val onSelect: (Set<Long>) -> Unit
) : AFastFiltersBottomSheet<CategoryFiltersBinding>(
        screen, CategoryFiltersBinding::class.java, "filter_category" to category
) {

    /**
     * A copy, so selections made in the sheet leave initialIds unchanged.
     */
    val selectedIds = HashSet(initialIds)

    val adapter = MutableItemList(
            arrayOf<ItemDelegate>(
                    RenderRule(
                            FilterItemInflater.INSTANCE,
                            FilterItemBinding::class.java,
                            StableIdProvider(25),
                            SelectionCallback(6, selectedIds, this)
                    )
            )
    )

    // Disabled elements that were not selected initially go first, the rest follow
    val sortedElements: List<FilterElement> = elements.let {
        // An element selected at open time stays in this group even when it is disabled.
        val enabled = it.filterNot { element -> element.isDisabled && element.id !in initialIds }
        val disabled = it.filter { element -> element.isDisabled && element.id !in initialIds }
        disabled + enabled
    }

    fun applySearch(searchString: String) {
        // Blank input shows every element in sorted order.
        if (searchString.isBlank()) {
            adapter.setItems(sortedElements)
        } else {
            // Splits on spaces, commas and periods and drops empty pieces. For example, "aspirin,
            // 500" becomes ["aspirin", "500"], and every piece must appear in the title, ignoring
            // case.
            val query = searchString.split(" ", ",", ".").filter { it.isNotBlank() }
            if (query.isNotEmpty()) {
                val filteredList = sortedElements.filter {
                    query.all { search -> it.title.contains(search, ignoreCase = true) }
                }
                // Only non-empty searches are logged, and only as empty or not empty, never the
                // query itself.
                scheduleAction("search filter", "result" to
                        (if (filteredList.isEmpty()) "empty" else "not empty")
                )
                adapter.itemList = filteredList
                adapter.notifyItemsChanged()
            } else {
                // Input made only of separators, such as " , .", is not blank but yields no
                // pieces, so it shows the full list.
                adapter.setItems(sortedElements)
            }
        }
    }

    override fun bind(binding: CategoryFiltersBinding, bottomSheet: BottomSheet) {
        binding.apply {
            adapter.registerObserver(ListChangeObserver(BindingCallback(4, binding, this@CategoryFiltersBottomSheet)))
            header.root.setOnClickListener(CategoryClickListener(this@CategoryFiltersBottomSheet, 0))
            list.adapter = adapter
            titleView.text = category
            closeButton.setOnClickListener(CategoryClickListener(this@CategoryFiltersBottomSheet, 1))
            clearButton.setOnClickListener(CategoryClickListener(this@CategoryFiltersBottomSheet, 2))
            // The "more" hint appears only when there are more than 10 elements.
            moreHint.visibility = if (sortedElements.size <= 10) View.GONE else View.VISIBLE
            searchField.let { field ->
                field.addTextChangedListener(SearchTextWatcher(this@CategoryFiltersBottomSheet, 6))
                field.hint = screen.getString(R.string.search_props_hint)
            }
            // Fills the list with all sorted elements once the views and listeners are wired.
            applySearch("")
        }
    }

}
