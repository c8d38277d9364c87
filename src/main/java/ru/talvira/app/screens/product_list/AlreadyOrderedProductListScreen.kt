/*
 * Shows the Home-tab list of products ordered before, built on the filtered product list base with
 * its own binding. setupBinding wires the views: the list is padded below the app bar, refresh and
 * buttons call the view model or navigation, and productAdapter serves both as the header adapter
 * and as the dayProducts row. The view model then drives the list: items replace listAdapter data,
 * and onDataChanged picks the pagination footer and starts loadData when nothing is loaded.
 * onDataUnset shows the loading view, and span count is recomputed on configuration change.
 */
package ru.talvira.app.screens.product_list

import android.content.res.Configuration
import android.view.LayoutInflater
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import kotlin.math.roundToInt
import ru.talvira.app.MainUI
import unnamed.AlreadyOrderedBinding
import ru.talvira.app.screens.ScreenGroup
import unnamed.FiltersAdapter
import unnamed.ItemClickListener
import unnamed.LoadingAdapter
import unnamed.MainTab
import unnamed.MessageKind
import unnamed.ProductAdapter
import unnamed.ProductItem
import unnamed.ProductListViewModel
import unnamed.ProductsBlockType
import unnamed.Screen
import unnamed.SectionAdapter
import unnamed.addHorizontalSpacing
import unnamed.appContext
import unnamed.dp
import unnamed.setScrollListener
import unnamed.setupOptimization

/**
 * Список уже заказывавшихся товаров (с таб-баром)
 */
class AlreadyOrderedProductListScreen : AProductListWithFiltersScreen<ProductItem, ProductListViewModel, AlreadyOrderedBinding>
    (AlreadyOrderedBinding::class.java, Screen.OrderedProductList, ScreenGroup.Home) {
    override val presentationMode: MainTab = MainTab.Home

    /**
     * Built by the companion Factory and scoped to this fragment, so a new screen instance gets a
     * new view model.
     */
    override val viewModel: ProductListViewModel by viewModels(factoryProducer = ProductListViewModel.Companion::Factory)

    /**
     * Lazy adapters are created on first access and then reused, which the checks on dayProducts
     * below depend on.
     */
    private val filtersAdapter by lazy { FiltersAdapter() }
    private val productAdapter by lazy { ProductAdapter() }
    private val loadingAdapter by lazy { LoadingAdapter() }

    /**
     * Returns the same productAdapter instance that is set on dayProducts.
     */
    override fun headerAdapter(): SectionAdapter {
        val blockType = ProductsBlockType.ProductsOfTheDay
        return productAdapter
    }

    override fun AlreadyOrderedBinding.setupBinding(inflater: LayoutInflater) {
        // A null activity passes null, but an activity that is not a MainUI throws
        // ClassCastException.
        topBar.setScrollListener(activity as MainUI?)
        productList.setupOptimization()
        // Rounded once and then added to each new status bar inset, e.g. 36 px plus a 72 px inset
        // gives 108 px top padding.
        val listTopPadding = dp(12).roundToInt()
        ViewCompat.setOnApplyWindowInsetsListener(appBar) { _, insets ->
            productList.updatePadding(top = listTopPadding + insets.getInsets(WindowInsetsCompat.Type.systemBars()).top)
            // Insets are returned unconsumed, so other views still receive them.
            insets
        }
        emptyAction.root.setOnClickListener { goToCatalog() }
        refresh.setOnRefreshListener { viewModel.onRefresh() }
        MessageKind.EmptyAlreadyBought.showItemListView(appContext(), emptyAlreadyBought)
        MessageKind.EmptySearchResults.showItemListView(appContext(), emptySearchResults)

        setupProductList(productList)

        //  update pagination state
        productList.addOnScrollListener(viewModel.paginationScrollListener)

        productAdapter.setOnItemClickListener(ItemClickListener { onItemClick(it) })
        resetFiltersButton.setOnClickListener {
            filtersAdapter.enableAll()
            // The visible rows change when filters are reset, so the list jumps back to the top.
            productList.scrollToPosition(0)
        }
        reloadButton.setOnClickListener {
            // Reload swaps in a fresh screen instead of reloading in place, which also recreates
            // the view model.
            replaceScreen(AlreadyOrderedProductListScreen())
        }

        initFastFilters(fastFilters, productList)

        // Adds the spacing only when no decoration exists, so repeated setup does not stack gaps.
        if (dayProducts.itemDecorationCount == 0) {
            dayProducts.addHorizontalSpacing(dp(8).roundToInt(), 2)
        }
        // Assigns the adapter only when it differs, avoiding a needless reset of the row.
        if (dayProducts.adapter != productAdapter) {
            dayProducts.adapter = productAdapter
        }
        viewModel.items.observe(viewLifecycleOwner, listAdapter::replaceData)
        // true selects the end-of-pagination footer, false the regular one.
        viewModel.onDataChanged.observe(viewLifecycleOwner) { isForceUpdated ->
            if (isForceUpdated) {
                productList.applyEndPaginationFooter(dpProvider)
            }
            else {
                productList.applyPaginationFooter(dpProvider)
            }
            // A change event with null or empty items while working is false triggers a new load.
            if (!working && viewModel.items.value.isNullOrEmpty()) {
                loadData()
            }
        }
        viewModel.onDataUnset.observe(viewLifecycleOwner) {
            loadingAdapter.loadingView(true)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Span count depends on the new configuration, so it is recomputed after super handles it.
        updateSpanCount(binding.productList)
    }
}
