/*
 * Base screen that lists the selectable values of one product filter category, with each subclass
 * supplying the presenter that owns the selection. setupBinding builds the layout and attaches one
 * shared list adapter, the click listeners and a search text watcher. onBindingReady then
 * subscribes to the presenter state, and bindState redraws the screen from every state it emits.
 * onStart seeds the presenter's initial and current selections before asking it to refresh.
 * selectCategory stores the filter name and values as screen arguments, and setupBinding reads
 * that name for the title.
 */
package ru.talvira.app.screens.product_filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.model.storable.FilterElement
import ru.talvira.app.screens.AppScreen

import unnamed.ArgumentDelegate
import unnamed.ClickListenerAdapter
import unnamed.FilterElementItemBinding
import unnamed.FilterValuesPresenter
import unnamed.GenericType
import unnamed.ItemBinder
import unnamed.ItemInflater
import unnamed.MutableItemList
import unnamed.PageScope
import unnamed.PrimitiveArgumentDelegate
import unnamed.ProductFilterCategoryBinding
import unnamed.ProductFilterCategoryState
import unnamed.RenderRule
import unnamed.ScreenId
import unnamed.ViewTextWatcher
import unnamed.addSystemPadding
import unnamed.highlightBackground
import unnamed.highlightBorderless
import unnamed.setTextOrHide
import unnamed.setupListView

abstract class AProductFilterCategoryScreen<VM: FilterValuesPresenter> :
    AppScreen<ProductFilterCategoryBinding>(
        ProductFilterCategoryBinding::class.java,
        ScreenId.ProductFilterElement,
        false
    ) {

    /**
     * Supplied by each concrete subclass; onStart, onBindingReady and the search and click
     * adapters all work against this one presenter.
     */
    abstract val viewModel: VM

    /**
     * Created once per screen instance and reused when the view is rebuilt; bindState replaces its
     * items wholesale on every state.
     */
    val adapter: MutableItemList = MutableItemList(
        RenderRule(PageScope.Default, FilterElementItemBinding::class.java, ItemInflater(23), ItemBinder(this, 2))
    )

    /**
     * Kept in the argument store rather than a plain field; written by selectCategory and read by
     * setupBinding as the title.
     */
    private var filterName: String by PrimitiveArgumentDelegate<String>(argumentStore(), 7)

    /**
     * Written together with filterName by selectCategory.
     */
    private var values: List<FilterElement> by ArgumentDelegate(argumentStore(), object : GenericType<List<FilterElement>>() {})

    var initialized: Boolean = false

    override fun setupBinding(binding: ProductFilterCategoryBinding, inflater: LayoutInflater) {
        binding.rootLayout.addSystemPadding(activity as MainUI?)

        binding.neutralAction.highlightBackground()
        binding.bottomBar.highlightBorderless()

        binding.items.setupListView()
        // The adapter starts empty here; rows arrive only when the first state reaches bindState.
        binding.items.adapter = adapter

        binding.toolbar.rootView.setOnClickListener(ClickListenerAdapter(this, 2))
        binding.btnReset.setOnClickListener(ClickListenerAdapter(this, 3))

        // Change on search values
        binding.search.addTextChangedListener(ViewTextWatcher(this, 3))
        binding.search.hint = getString(R.string.filters_search_hint)
        // Shows whatever selectCategory stored, so the category should be selected before the view
        // is built.
        binding.title.text = filterName
    }

    override fun onBindingReady(binding: ProductFilterCategoryBinding, savedState: Bundle?) {

        // Tied to viewLifecycleOwner, so delivery stops when the view is destroyed and resumes
        // with the latest state for a new view.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            bindState(binding, state)
        }
    }

    fun bindState(binding: ProductFilterCategoryBinding, state: ProductFilterCategoryState) {

        // The listener and the label are swapped together so the button text always matches its
        // handler: buttonApply true gives the apply label, false gives the back label.
        if (state.buttonApply) {
            binding.neutralAction.apply {
                setOnClickListener(ClickListenerAdapter(this@AProductFilterCategoryScreen, 0))
                setText(R.string.filters_apply)
            }
        } else {
            binding.neutralAction.apply {
                setOnClickListener(ClickListenerAdapter(this@AProductFilterCategoryScreen, 1))
                setText(R.string.common_back)
            }
        }

        binding.displaySearchValue.setTextOrHide(state.query, false)
        // INVISIBLE keeps the reset button's space in the layout, while the search layout below
        // uses GONE and collapses.
        binding.btnReset.visibility = if (state.showReset) View.VISIBLE else View.INVISIBLE
        binding.searchLayout.visibility = if (state.showSearchLayout) View.VISIBLE else View.GONE

        // The whole list is replaced and a single notifyChanged redraws it; no per-item diff is
        // done.
        adapter.items = state.content
        adapter.notifyChanged()
    }

    override fun onStart() {
        super.onStart()
        val presenter = viewModel
        // Both selections start from the current values when not set yet
        if (presenter.initialValues == null) {
            presenter.initialValues = presenter.collectSelectedValues()
        }
        if (presenter.selectedValues == null) {
            presenter.selectedValues = presenter.collectSelectedValues()
        }
        // Refreshes only after both selections are set, so the presenter never refreshes with them
        // unset.
        presenter.refresh()
    }

    /**
     * Writes both arguments and tags the screen with the category name.
     */
    fun selectCategory(filterName: String, content: List<FilterElement>) {
        this@AProductFilterCategoryScreen.values = content
        this@AProductFilterCategoryScreen.filterName = filterName
        addScreenParam("filter_category" to filterName)
    }
}
