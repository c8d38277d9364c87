/*
 * Base screen for choosing ids within one product filter category. configure takes the category's
 * elements, puts disabled unselected ones last, and copies the ids that the subclass reports as
 * selected into an initial set and an editable current set. The adapter shows either the full
 * element list or the subset matching the search. Tapping a row toggles its id in currentState and
 * rebinds that row, and a data-change tracker refreshes the footer text, the reset hint and the
 * button label. Apply calls onSelectionChanged only when the current set differs from the initial
 * one. configure or restoreState must run before onResume or saveState, because they set the
 * lateinit fields.
 */
package ru.talvira.app.screens.catalog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import com.google.gson.reflect.TypeToken
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.databinding.ItemFilterCategoryElementBinding
import ru.talvira.app.databinding.ScreenProductFiltersElementsBinding
import ru.talvira.app.model.storable.FilterElement
import ru.talvira.app.model.storable.ProductFilter
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.Screen
import ru.talvira.app.utils.Event
import ru.talvira.app.utils.NullSafeProxy
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter
import ru.talvira.app.utils.adapters.SimpleDataChangeTracker
import ru.talvira.app.utils.applyBottomMargin
import ru.talvira.app.utils.applyLeftRightBottomMargins
import ru.talvira.app.utils.applyPaddingExceptTop
import ru.talvira.app.utils.applyUiPaddingToView
import ru.talvira.app.utils.getObjectFromBundle
import ru.talvira.app.utils.putObjectToBundle
import ru.talvira.app.utils.setTextFromProvider

abstract class AProductFilterCategoryScreen : AppScreen<ScreenProductFiltersElementsBinding>(
    ScreenProductFiltersElementsBinding::class.java,
    Screen.ProductFilterElement
) {
    protected var filter by NullSafeProxy(App.localData::productFilter, ProductFilter.DEFAULT)
    protected var categoryName = ""
        private set

    private var searchQuery = ""

    /**
     * Full ordered element list; search results are always filtered from it.
     */
    protected lateinit var filterElements: List<FilterElement>
        private set
    /**
     * Ids selected at configure time, compared with currentState by set equality.
     */
    private lateinit var initialState: Set<Long>
    /**
     * Editable selection, changed by row taps and cleared by reset.
     */
    protected lateinit var currentState: MutableSet<Long>
        private set
    /**
     * Built at construction. The lambdas only reference methods, so no lateinit field is read
     * until rows are bound.
     */
    private val adapter: ListRecyclerViewAdapter<FilterElement> = buildAdapter()

    /**
     * Accepts every item ({ true }) and uses the element id as the item id; the !! assumes the
     * adapter never passes a null item.
     */
    private fun buildAdapter() : ListRecyclerViewAdapter<FilterElement> = ListRecyclerViewAdapter(
        CommonRecyclerViewAdapter.StrictPresenter<FilterElement, ItemFilterCategoryElementBinding>(
            { true },
            ItemFilterCategoryElementBinding::class.java,
            { getElementId(it!!) },
            { binding, adapter, position, item -> bindItem(binding, adapter, position, item!!) }
        )
    )

    private fun getElementId(element: FilterElement): Long = element.id

    private fun bindItem(
        binding: ItemFilterCategoryElementBinding,
        adapter: CommonRecyclerViewAdapter<*>,
        position: Int,
        itemData: FilterElement
    ) {
        // Selection is read at bind time and captured by the click listener, so the row must be
        // rebound after each toggle or the next tap would act on a stale value.
        val isSelected = currentState.contains(itemData.id)
        // A disabled element stays enabled while selected so it can still be deselected, but its
        // label always shows disabled. For example, isDisabled=true and selected gives an enabled
        // icon and root and a disabled label.
        binding.icon.isEnabled = !itemData.isDisabled || isSelected
        binding.label.isEnabled = !itemData.isDisabled
        binding.root.isEnabled = !itemData.isDisabled || isSelected
        binding.icon.isSelected = isSelected
        binding.label.text = itemData.title
        binding.root.setOnClickListener { onItemToggled(isSelected, itemData, adapter, position, it) }
    }

    private fun onItemToggled(
        wasSelected: Boolean,
        itemData: FilterElement,
        adapter: CommonRecyclerViewAdapter<*>,
        position: Int,
        view: View
    ) {
        logEvent(
            "filter option tap",
            "button" to Event.onOffText(!wasSelected),
            "option_name" to itemData.title
        )
        if (wasSelected)
            currentState.remove(itemData.id)
        else
            currentState.add(itemData.id)

        // Rebinding this row re-reads the new selection and installs a listener with the updated
        // flag.
        adapter.notifyItemChanged(position)
    }

    /**
     * Three footer cases: an empty list shows the nothing-found text and hides the hint; a
     * non-empty list with no selection keeps the hint's space but makes it invisible; otherwise,
     * for example with 3 ids chosen, it shows the selected count 3.
     */
    private fun updateFooter(binding: ScreenProductFiltersElementsBinding, screen: AProductFilterCategoryScreen) {
        binding.subtitleText.setTextFromProvider {
            if (screen.adapter.data.isEmpty())
                getString(R.string.filter_nothing_found)
            else
                getString(R.string.filter_selected_count, screen.currentState.size)
        }
        if (screen.adapter.data.isEmpty())
            binding.hintText.visibility = View.GONE
        else {
            if (screen.currentState.isEmpty())
                binding.hintText.visibility = View.INVISIBLE
            else
                binding.hintText.visibility = View.VISIBLE
        }

        // Selecting and then deselecting the same element restores an equal set, so the label goes
        // back to close.
        binding.applyText.setText(if (screen.currentState == screen.initialState) R.string.filter_button_close else R.string.filter_button_apply)
    }

    private fun onCloseClick(screen: AProductFilterCategoryScreen, v: View) {
        screen.closeScreen()
    }

    private fun onApplyClick(screen: AProductFilterCategoryScreen, v: View) {
        // An unchanged selection closes without notifying the subclass.
        if (screen.currentState != screen.initialState) {
            screen.onSelectionChanged()
        }
        screen.closeScreen()
    }

    private fun onResetClick(screen: AProductFilterCategoryScreen, v: View) {
        screen.logEvent("reset filters")
        // Clears every id, including ones hidden by the current search, then rebinds all rows.
        screen.currentState.clear()
        screen.adapter.refreshAll()
    }

    /**
     * The query is stored so saveState can keep it across recreation.
     */
    private fun updateList(query: String) {
        searchQuery = query
        if (query.isBlank()) {
            adapter.data = filterElements
        }
        else {
            // filter elements by searching words in data titles
            val words = query.split(" ", ",", ".").filter(String::isNotBlank)
            // A query such as ". ," is not blank but yields no words, so the full list is shown.
            if (words.isEmpty()) {
                adapter.data = filterElements
            }
            else {
                val filtered = filterElements.filter { el ->
                    words.all { el.title.contains(it, ignoreCase = true) }
                }
                // Logged only for searches that contain at least one word.
                logEvent("search filter", "result" to if (filtered.isEmpty()) "empty" else "not empty")
                adapter.data = filtered
            }
        }
    }

    /**
     * Invoked by apply, and only when the selection differs from the initial one.
     */
    protected abstract fun onSelectionChanged()

    /**
     * Called by configure to seed both initialState and currentState.
     */
    protected abstract fun getSelectedIds(): Set<Long>

    private fun isDisabledAndUnselected(selectedIds: Set<Long>, element: FilterElement): Boolean =
        element.isDisabled && !selectedIds.contains(element.id)

    override fun restoreState(savedInstanceState: Bundle) {
        super.restoreState(savedInstanceState)
        categoryName = savedInstanceState.getString("Name", "")
        searchQuery = savedInstanceState.getString("lastQuery", "")
        // A missing key leaves the matching lateinit field unset; string keys default to empty.
        savedInstanceState.getObjectFromBundle("Values", object : TypeToken<List<FilterElement>>(){})?.let { filterElements = it }
        savedInstanceState.getObjectFromBundle("InitialState", object : TypeToken<Set<Long>>(){})?.let { initialState = it }
        savedInstanceState.getObjectFromBundle("CurrentState", object : TypeToken<MutableSet<Long>>(){})?.let { currentState = it }
    }

    /**
     * Keys must match the ones read in restoreState.
     */
    override fun saveState(): Bundle = Bundle().apply {
        putString("Name", categoryName)
        putString("lastQuery", searchQuery)
        putObjectToBundle("Values", filterElements)
        putObjectToBundle("InitialState", initialState)
        putObjectToBundle("CurrentState", currentState)
    }

    override fun setupBinding(binding: ScreenProductFiltersElementsBinding, inflater: LayoutInflater) {
        binding.apply {
            appBar.applyUiPaddingToView(activity as MainUI?)
            applyText.applyLeftRightBottomMargins()
            divider.applyBottomMargin()
            filtersList.applyPaddingExceptTop()
            filtersList.adapter = adapter
            // Recomputes the footer whenever the adapter reports a data change, including search
            // and reset.
            adapter.addDataChangeTracker(SimpleDataChangeTracker {
                updateFooter(this, this@AProductFilterCategoryScreen)
            })
            toolbar.root.setOnClickListener { onCloseClick(this@AProductFilterCategoryScreen, it) }
            applyText.setOnClickListener { onApplyClick(this@AProductFilterCategoryScreen, it) }
            // The hint text doubles as the reset control.
            hintText.setOnClickListener { onResetClick(this@AProductFilterCategoryScreen, it) }
            searchInput.addTextChangedListener(
                afterTextChanged = { updateList(it?.toString() ?: "") }
            )
            searchInput.hint = getString(R.string.filter_search_hint)
            titleText.text = categoryName
        }
    }

    override fun getScreenParams(open: Boolean): Map<String, Any> {
        return mapOf("filter_category" to categoryName)
    }

    override fun onResume() {
        super.onResume()
        // The search box appears only for more than 10 elements.
        binding.searchWrapper.isVisible = filterElements.size > 10

        // Re-applies the saved query so the list matches the search text after restoration.
        updateList(searchQuery)
    }

    fun configure(filterName: String, values: List<FilterElement>): AppScreen<*> {
        // Fetched first because the ordering below depends on it.
        val autoSelectedElementIds = getSelectedIds()

        // We need to move disabled elements to the end of list
        filterElements = values
            .partition { isDisabledAndUnselected(autoSelectedElementIds, it) }
            .let { (disabled, enabled) -> enabled + disabled }

        // partition keeps relative order: A(disabled), B, C(disabled but selected) becomes B, C,
        // A.
        initialState = autoSelectedElementIds
        // A separate HashSet so that taps never change initialState.
        currentState = HashSet(autoSelectedElementIds)
        categoryName = filterName

        // Returns this so callers can configure and open the screen in one expression.
        return this
    }
}
