/*
 * Top-level product filters screen that shows the filter list, a numeric from/to range and apply
 * and reset buttons. Its search parameters and initial filters arrive as arguments. setupBinding
 * wires the views and subscribes to the CatalogFiltersPresenter state. onResume reloads the
 * presenter with a freshly built query every time the screen resumes. getSelectedFiltersText turns
 * the current list rows into one summary string, and a back press drops the cached product filter
 * from app state unless cacheKept is set.
 */
package ru.talvira.app.screens.product_filter

import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.viewModels

import ru.talvira.api.model.ApiProductSearch
import ru.talvira.app.MainUI
import ru.talvira.app.model.storable.ProductFilter
import ru.talvira.app.screens.AppScreen

import unnamed.AdapterInitializer
import unnamed.AppCache
import unnamed.ArgumentDelegate
import unnamed.CatalogFiltersPresenter
import unnamed.CategoryRowSelector
import unnamed.ContextFormatter
import unnamed.DecimalInputWatcher
import unnamed.EditorDoneListener
import unnamed.FiltersClickListener
import unnamed.FiltersStateConsumer
import unnamed.GenericType
import unnamed.MutableItemList
import unnamed.ProductFiltersBinding
import unnamed.RangeFocusListener
import unnamed.ScreenClickListener
import unnamed.ScreenId
import unnamed.SequenceAdapter
import unnamed.SharedSelectors
import unnamed.StateObserver
import unnamed.ValueSelector
import unnamed.addSystemPadding
import unnamed.appState
import unnamed.filterBy
import unnamed.highlightBackground
import unnamed.joinToText
import unnamed.mapBy
import unnamed.setupListView

class ProductFiltersScreen :
    AppScreen<ProductFiltersBinding>(
        ProductFiltersBinding::class.java,
        ScreenId.ProductFilters,
        false
    ) {

    /**
     * Stored in the argument store, so it is set through the screen's arguments rather than held
     * only in memory.
     */
    var searchParams: ApiProductSearch? by ArgumentDelegate(argumentStore(), object : GenericType<ApiProductSearch?>() {})

    var initialFilters: ProductFilter? by ArgumentDelegate(argumentStore(), object : GenericType<ProductFilter?>() {})

    /**
     * Read only by onBackPressed; while false, leaving the screen clears the cached product
     * filter.
     */
    var cacheKept = false

    val viewModel: CatalogFiltersPresenter by viewModels(factoryProducer = CatalogFiltersPresenter.Companion::Factory)

    /**
     * The lazy builds the adapter once on first access; both getSelectedFiltersText and
     * setupBinding read it and cast it to MutableItemList.
     */
    private val adapterLazy = lazy(AdapterInitializer(this, 25))

    /**
     * Returns null when the screen has no context; otherwise it filters the adapter rows twice,
     * maps them to values and then to context-formatted labels, and joins the labels into one
     * string.
     */
    fun getSelectedFiltersText(): String? {
        val context = context
        if (context != null) {
            // Reading adapterLazy.value here builds the adapter if setupBinding has not built it
            // yet.
            val labels = (adapterLazy.value as MutableItemList).items.asSequence()
                .filterBy(CategoryRowSelector.INSTANCE)
                .filterBy(SharedSelectors.VALUES)
                .mapBy(ValueSelector.INSTANCE)
                .mapBy(ContextFormatter(context, 17))
            return SequenceAdapter(labels, 5).joinToText()
        }
        return null
    }

    override fun setupBinding(binding: ProductFiltersBinding, inflater: LayoutInflater) {
        binding.rootLayout.addSystemPadding(activity as MainUI?)

        binding.items.setupListView()
        binding.btnApply.highlightBackground()

        binding.toolbar.rootView.setOnClickListener(ScreenClickListener(this, 9))
        binding.btnReset.setOnClickListener(FiltersClickListener(this, binding, 0))

        binding.items.adapter = adapterLazy.value as MutableItemList

        // Both range inputs are set up the same way, but only the "to" editor also gets an editor
        // action listener.
        binding.rangeFromInput.setClearMode(null)
        binding.rangeFromInput.setEditorOnFocusChangeListener(RangeFocusListener(this, binding, 0))
        binding.rangeFromEditor.addTextChangedListener(DecimalInputWatcher(binding.rangeFromEditor))

        binding.rangeToInput.setClearMode(null)
        binding.rangeToInput.setEditorOnFocusChangeListener(RangeFocusListener(this, binding, 1))
        binding.rangeToEditor.addTextChangedListener(DecimalInputWatcher(binding.rangeToEditor))
        binding.rangeToEditor.setOnEditorActionListener(EditorDoneListener(this, 2))

        binding.btnApply.setOnClickListener(FiltersClickListener(this, binding, 1))

        // A clickable overlay consumes touches, so taps on it while it is shown do not reach the
        // views underneath.
        binding.loadingOverlay.rootView.isClickable = true

        // Subscribed during setupBinding with viewLifecycleOwner, so each rebuilt view gets its
        // own subscription.
        viewModel.state.observe(viewLifecycleOwner, StateObserver(2, FiltersStateConsumer(1, this, binding)))
    }

    override fun onResume() {
        super.onResume()
        requireBinding().bottomPortal.visibility = View.GONE

        val presenter = viewModel
        // Runs on every resume, not just the first, so the query is rebuilt from the presenter's
        // current state each time.
        presenter.load(presenter.createQuery())
    }

    override fun onBackPressed(): Boolean {
        if (!cacheKept) {
            (appState() as AppCache).productFilter = null
        }
        // Always false; clearing the cache is only a side effect, and the result does not depend
        // on cacheKept.
        return false
    }
}
