/*
 * A quick-filter sheet for picking several elements of one category. selectedIds starts as a copy
 * of initialIds, and row taps and the reset control change it. The adapter shows sortedElements or
 * a search-filtered subset of it, and the tracker registered in bind redraws the footer on data
 * changes. The toolbar closes the sheet and passes a copy of the selection to onSelect only when
 * it differs from initialIds.
 */
package ru.talvira.app.ui.bottomsheet

import android.view.View
import androidx.core.widget.doAfterTextChanged
import ru.talvira.app.R
import ru.talvira.app.databinding.BottomSheetProductCategoryFiltersBinding
import ru.talvira.app.databinding.ItemFilterCategoryElementBinding
import ru.talvira.app.model.storable.FilterElement
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.utils.Event
import ru.talvira.app.utils.adapters.ASimpleDataChangeTracker
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter
import ru.talvira.app.utils.setTextFromProvider

class CategoryFiltersBottomSheet(
        screen: AppScreen<*>,
        val category: String,
        elements: List<FilterElement>,
        val initialIds: Set<Long>,
        val onSelect: (Set<Long>) -> Unit
) : AFastFiltersBottomSheet<BottomSheetProductCategoryFiltersBinding>(
        screen, BottomSheetProductCategoryFiltersBinding::class.java, "filter_category" to category
) {

    /**
     * A copy, so toggling never alters initialIds, which stays the baseline for the button label
     * and for applyAndClose.
     */
    val selectedIds = HashSet(initialIds)

    val adapter = ListRecyclerViewAdapter<FilterElement>(
            CommonRecyclerViewAdapter.StrictPresenter<FilterElement, ItemFilterCategoryElementBinding>(
                    { true },
                    ItemFilterCategoryElementBinding::class.java,
                    { it!!.id }
            ) { binding, adapter, position, element -> bindElement(binding, adapter, position, element!!) }
    )

    /**
     * A disabled element can only be cleared, never newly picked. A tap toggles the element and
     * redraws its row.
     */
    private fun bindElement(
            binding: ItemFilterCategoryElementBinding,
            adapter: CommonRecyclerViewAdapter<*>,
            position: Int,
            element: FilterElement
    ) {
        // wasSelected is fixed when the row binds. After a tap, notifyItemChanged rebinds the row,
        // so the next tap sees the new state.
        val wasSelected = element.id in selectedIds
        binding.icon.isSelected = wasSelected
        // The icon and row stay enabled for a disabled element that is selected, so it can still
        // be cleared, while its label shows it as disabled.
        binding.icon.isEnabled = !element.isDisabled || wasSelected
        binding.label.isEnabled = !element.isDisabled
        binding.root.isEnabled = !element.isDisabled || wasSelected
        binding.label.text = element.title
        binding.root.setOnClickListener {
            // onOffText gets the state after the tap, not before.
            sendEvent("filter option tap", "button" to Event.onOffText(!wasSelected), "option_name" to element.title)
            if (wasSelected) selectedIds.remove(element.id) else selectedIds.add(element.id)
            adapter.notifyItemChanged(position)
        }
    }

    // Disabled elements that were not selected initially go last, after the rest
    val sortedElements: List<FilterElement> = elements.let {
        // Order within each group is kept. For example, [C disabled and unselected, B disabled and
        // initially selected, A enabled] becomes [B, A, C].
        val enabled = it.filterNot { element -> element.isDisabled && element.id !in initialIds }
        val disabled = it.filter { element -> element.isDisabled && element.id !in initialIds }
        enabled + disabled
    }

    fun applySearch(searchString: String) {
        if (searchString.isBlank()) {
            adapter.data = sortedElements
        } else {
            // The query is split on spaces, commas and periods, and empty pieces are dropped, so
            // ". ," yields no words and falls back to the full list.
            val query = searchString.split(" ", ",", ".").filter { it.isNotBlank() }
            if (query.isNotEmpty()) {
                val filteredList = sortedElements.filter {
                    // Every word must occur somewhere in the title, ignoring case: "red big"
                    // matches "Big Red Box".
                    query.all { search -> it.title.contains(search, ignoreCase = true) }
                }
                // Only non-empty queries are logged, with the outcome reported as empty or not
                // empty.
                scheduleAction("search filter", "result" to
                        (if (filteredList.isEmpty()) "empty" else "not empty")
                )
                adapter.data = filteredList
            } else {
                adapter.data = sortedElements
            }
        }
    }

    override fun bind(binding: BottomSheetProductCategoryFiltersBinding, bottomSheet: ABottomSheetHost) {
        binding.apply {
            // The tracker is added here, so updateFooter runs on each reported data change only
            // after bind.
            adapter.addDataChangeTracker(object : ASimpleDataChangeTracker() {
                override fun onDataChanged() = updateFooter(binding)
            })
            // A tap on the header takes the focus (and the keyboard) from the search field.
            titleView.setOnClickListener { bottomSheetPane.clearFocus() }
            recyclerView.adapter = adapter
            titleView.text = category
            toolbar.root.setOnClickListener { applyAndClose() }
            statusView.setOnClickListener {
                sendEvent("reset filters")
                selectedIds.clear()
                // Clearing the ids does not touch the rows, so refreshAll redraws them.
                adapter.refreshAll()
            }
            // The search appears only when there are more than 10 elements.
            searchWrapper.visibility = if (sortedElements.size <= 10) View.GONE else View.VISIBLE
            searchInput.let { field ->
                field.doAfterTextChanged { applySearch(it?.toString().orEmpty()) }
                field.hint = screen.getString(R.string.search_props_hint)
            }
            // This fills the list with sortedElements for the first time.
            applySearch("")
        }
    }

    /** The selected count (or that nothing matched), the reset control and the button label. */
    private fun updateFooter(binding: BottomSheetProductCategoryFiltersBinding) {
        binding.countView.setTextFromProvider {
            // The count runs over all sortedElements, not just the visible rows, so selections
            // hidden by a search still count.
            if (adapter.data.isEmpty()) getString(R.string.filter_nothing_found)
            else getString(R.string.filter_selected_count, sortedElements.count { it.id in selectedIds })
        }
        // INVISIBLE keeps the reset control's space; GONE only when no rows match.
        binding.statusView.visibility = when {
            adapter.data.isEmpty() -> View.GONE
            selectedIds.isEmpty() -> View.INVISIBLE
            else -> View.VISIBLE
        }
        // Set equality ignores order: the button reads close while the selection matches the
        // initial one.
        binding.toolbar.root.setText(if (selectedIds == initialIds) R.string.filter_button_close else R.string.filter_button_apply)
    }

    /** A changed selection goes to onSelect; the sheet closes either way. */
    private fun applyAndClose() {
        // A fresh HashSet is passed, so later changes to selectedIds don't reach the receiver.
        if (selectedIds != initialIds) onSelect(HashSet(selectedIds))
        bottomSheetPane.close()
    }
}
