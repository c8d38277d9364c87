/*
 * Base for a product search screen whose subclass supplies a ProductSearchViewModel. setupBinding
 * wires up the toolbar, insets, search bar, buttons, pull-to-refresh and the product list, builds
 * FastFiltersLogic over the list and the filters view, and subscribes to the view model's LiveData
 * for the lifetime of the view. Each fetched page replaces the adapter's data. onPause turns the
 * search text watcher off. onResume first applies any ProductFilter left in AppPreferences and
 * then turns the watcher back on. setupBinding must run before onResume reads fastFiltersLogic.
 */
package ru.talvira.app.screens.reminder

import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import ru.talvira.app.MainUI
import ru.talvira.app.model.storable.ProductFilter
import ru.talvira.app.screens.AppScreen
import unnamed.AppPreferences
import unnamed.AppUtils
import unnamed.BindingCallback
import unnamed.BoundMethodReference
import ru.talvira.app.screens.ScreenGroup
import unnamed.FastFiltersLogic
import unnamed.FieldClickListener
import unnamed.FieldFocusListener
import unnamed.FunctionObserver
import unnamed.InsetsCompat
import unnamed.InsetsPaddingListener
import unnamed.Lazies
import unnamed.LazyInitializer
import unnamed.ListStateHandler
import unnamed.MainTab
import unnamed.MathUtils
import unnamed.Placeholder
import unnamed.ProductListAdapter
import unnamed.ProductSearchViewModel
import unnamed.RefreshListener
import unnamed.ReminderProductListBinding
import unnamed.Screen
import unnamed.ScreenClickListener
import unnamed.SearchCallback
import unnamed.ServiceLocator
import unnamed.TextChangeWatcher
import unnamed.ViewTweaks

abstract class AReminderProductListScreen<VM : ProductSearchViewModel> : AppScreen<ReminderProductListBinding>(
    ReminderProductListBinding::class.java, Screen.ReminderProductSearchResult, false, buttonKind = ScreenGroup.ReminderAdd
) {
    /**
     * Assigned only in setupBinding; reading it before then throws, and onResume reads it whenever
     * a handed-over filter is present.
     */
    lateinit var fastFiltersLogic: FastFiltersLogic

    override val presentationMode: MainTab = MainTab.Home

    /**
     * Read through value and cast to ProductListAdapter in setupBinding, both to attach it to the
     * list and to bind the replaceData observer.
     */
    val adapter = Lazies.create(LazyInitializer(this, 9))

    /**
     * Attached to the search field in setupBinding; its enabled flag is switched off in onPause
     * and on in onResume.
     */
    val searchWatcher = TextChangeWatcher(SearchCallback(this, 10), 4)

    abstract val viewModel: VM

    override fun ReminderProductListBinding.setupBinding(inflater: LayoutInflater) {
        val screen = this@AReminderProductListScreen
        ViewTweaks.bindToActivity(toolbar, activity as MainUI?)
        val list = products
        ViewTweaks.setupList(list)
        // 12 dp converted to pixels and rounded; the app bar's insets listener uses it as padding.
        val padding = MathUtils.roundToInt(AppUtils.dp(12))
        InsetsCompat.setInsetsListener(appBar, InsetsPaddingListener(this, padding, 1))

        searchBar.backButton.root.setOnClickListener(ScreenClickListener(screen, 3))
        searchBar.cancel.setOnClickListener(ScreenClickListener(screen, 4))
        refresh.setOnRefreshListener(RefreshListener(screen, 6))

        // The same placeholder is drawn into both the empty-state image and the no-results image.
        val placeholder = Placeholder.EmptySearchResults
        placeholder.show(ServiceLocator.imageLoader(), emptyStateImage)
        placeholder.show(ServiceLocator.imageLoader(), noResultsImage)

        list.j(viewModel.onGatewayError)
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = adapter.value as ProductListAdapter

        actionPrimary.setOnClickListener(ScreenClickListener(screen, 5))
        actionSecondary.setOnClickListener(ScreenClickListener(screen, 0))

        searchBar.filterButton.setOnClickListener(ScreenClickListener(screen, 1))

        // With focus turned off, a tap reaches the click listener instead of giving the field
        // focus for typing.
        searchBar.searchField.apply {
            isFocusable = false
            setOnClickListener(FieldClickListener(8, screen, this))

            addTextChangedListener(searchWatcher)
            onFocusChangeListener = FieldFocusListener(screen, this, 3)
        }

        searchBar.clearButton.setOnClickListener(ScreenClickListener(screen, 2))

        // Built from the view model's fast filter model, the screen, the list and the filters
        // view; onResume later feeds it handed-over filters.
        fastFiltersLogic = FastFiltersLogic(
            viewModel.fastFiltersLogicModel,
            screen,
            list,
            filters
        )

        val productAdapter = adapter.value as ProductListAdapter
        // Every fetched page replaces the whole adapter data through a bound reference to
        // ProductListAdapter.replaceData(List). It is observed with viewLifecycleOwner, so
        // delivery stops when the view is destroyed.
        viewModel.onFetchedProductPage.observe(
            viewLifecycleOwner,
            FunctionObserver(
                9,
                BoundMethodReference(1, productAdapter, ProductListAdapter::class.java, "replaceData", "replaceData(Ljava/util/List;)V", 0, 8)
            )
        )

        viewModel.onFilters.observe(viewLifecycleOwner, FunctionObserver(9, ListStateHandler(screen, this)))

        viewModel.onSetDefaultLocation.observe(viewLifecycleOwner, FunctionObserver(9, BindingCallback(this, 1)))

        viewModel.onReminderUpdatedEvent.observe(viewLifecycleOwner, FunctionObserver(9, ListStateHandler(this, screen)))
    }

    override fun onPause() {
        super.onPause()
        // The watcher stays off until the end of onResume, after any handed-over filter has been
        // applied.
        searchWatcher.enabled = false
    }

    override fun onResume() {
        super.onResume()
        // Filters chosen on another screen are handed over once and then cleared.
        val filter: ProductFilter? = (ServiceLocator.preferences() as AppPreferences).productFilter
        if (filter != null) {
            (ServiceLocator.preferences() as AppPreferences).productFilter = null
            fastFiltersLogic.filtersApplied(filter)
        }

        searchWatcher.enabled = true
    }
}
