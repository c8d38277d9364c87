/*
 * Shows the products of one promotion with fast filters, built on the shared filtered-list base
 * class. The two adapter factories build PromotionProductAdapter with the same injected image
 * loader, click handler and services. They differ only in the holder and item classes and in the
 * last argument. setupBinding wires insets, refresh, filter removal and the empty states, calls
 * setupRecycler before initFastFilters, and then subscribes to the view model's products, error
 * and progress LiveData with the view lifecycle as owner.
 */
package ru.talvira.app.screens.promotions

import android.view.LayoutInflater
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import kotlin.math.roundToInt
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.screens.product_list.AProductListWithFiltersScreen
import ru.talvira.app.screens.ScreenGroup
import unnamed.EventKind
import unnamed.MainTab
import unnamed.ProductAdapter
import unnamed.ProductImageGalleryHolder
import unnamed.ProductImageGalleryItem
import unnamed.ProductImageLoader
import unnamed.ProductSublistHolder
import unnamed.ProductSublistItem
import unnamed.PromotionProductAdapter
import unnamed.PromotionProductClickHandler
import unnamed.PromotionViewModel
import unnamed.PromotionsProductListAdapter
import unnamed.Screen
import unnamed.ScreenLayoutBinding
import unnamed.applySystemBarInsets
import unnamed.dp
import unnamed.longArgument
import unnamed.services
import unnamed.setupWith

class PromotionProductListScreen : AProductListWithFiltersScreen<PromotionsProductListAdapter, PromotionViewModel, ScreenLayoutBinding>(
    ScreenLayoutBinding::class.java,
    Screen.PromotionDetails,
    ScreenGroup.Home
) {
    /**
     * The view model is built by the factory on PromotionViewModel's companion and is scoped to
     * this fragment.
     */
    override val viewModel: PromotionViewModel by viewModels(factoryProducer = PromotionViewModel.Companion::Factory)

    override val presentationMode: MainTab = MainTab.Home

    private val promotionId: Long by screenArguments.longArgument()

    /**
     * Injected lazily on first use, so both adapters share one image loader and one click handler
     * per screen.
     */
    private val mImageLoader by lazy { inject<ProductImageLoader>() }
    private val mClickHandler by lazy { inject<PromotionProductClickHandler>() }

    override fun createGalleryAdapter(): ProductAdapter {
        val services = App.services
        return PromotionProductAdapter(
            mImageLoader, mClickHandler, services,
            ProductImageGalleryHolder::class.java, ProductImageGalleryItem::class.java, 0
        )
    }

    override fun createListAdapter(): ProductAdapter {
        val services = App.services
        return PromotionProductAdapter(
            mImageLoader, mClickHandler, services,
            ProductSublistHolder::class.java, ProductSublistItem::class.java, 1
        )
    }

    override fun setupBinding(binding: ScreenLayoutBinding, inflater: LayoutInflater) {
        binding.tbToolbar.setupWith(activity as MainUI?)
        val list = binding.rvList
        list.applySystemBarInsets()
        binding.clHeader.root.applySystemBarInsets()
        val padding = 12.dp.roundToInt()
        // The header's top padding is the system bar inset plus the fixed padding computed above:
        // a 63 px inset with 24 px of padding gives 87. The insets are returned unchanged, so they
        // still go on to the views below.
        ViewCompat.setOnApplyWindowInsetsListener(binding.ctlCollapsableHeaderContainer) { _, insets ->
            val top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
            binding.ctlCollapsableHeaderContainer.updatePadding(top = top + padding)
            insets
        }
        binding.flRemove.root.setOnClickListener { viewModel.removeFilters() }
        binding.srlRefresh.setOnRefreshListener { viewModel.refreshPromotionProducts(false) }
        // One empty-results kind is applied to both the scroll-view empty state and the
        // search-result empty view.
        val emptySearchResults = EventKind.EmptySearchResults
        emptySearchResults.applyTo(App.services, binding.nsvEmptyState)
        emptySearchResults.applyTo(App.services, binding.rlEmptySearchResult)

        setupRecycler(list)
        list.j(viewModel.loadPresenter)
        binding.btnSettings.setOnClickListener { mClickHandler.onSettingsClick(it) }
        binding.btnAddInterested.setOnClickListener { mClickHandler.onInterestedClick(it) }
        initFastFilters(binding.llFastFilterPanel, list)

        // Each new product list replaces the adapter's data as a whole. Errors and progress go to
        // the base class handlers, and all three observers stop with the view lifecycle.
        viewModel.products.observe(viewLifecycleOwner, adapter::replaceData)
        viewModel.error.observe(viewLifecycleOwner) { showErrorState(binding, it) }
        viewModel.inProgress.observe(viewLifecycleOwner) { showProgress(binding, it) }
    }

}
