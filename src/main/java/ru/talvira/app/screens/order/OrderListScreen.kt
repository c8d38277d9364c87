/*
 * Runs the orders screen: a two-page pager of active and history orders, a banner carousel and a
 * swipe helper, all driven by an OrderListViewModel. setupBinding wires views and observes the
 * view model's states. onDeferredResume resets paging and starts the loads. onResume checks the
 * session, refreshes counters and pages, and attaches the banner carousel, which onPause detaches.
 * Scroll positions of both lists are kept in the saved bundle under two keys.
 */
package ru.talvira.app.screens.order

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import ru.talvira.app.MainUI
import ru.talvira.app.screens.AppScreen
import unnamed.ActiveOrdersPage
import unnamed.AppPreferences
import unnamed.AppServices
import unnamed.BannerBlock
import unnamed.BannerDelegates
import unnamed.BannerPageCallback
import unnamed.BannerPlacement
import unnamed.BindingHandler
import unnamed.BundleReader
import unnamed.CancelReason
import unnamed.CoroutineBuilders
import unnamed.DelegateAdapter
import unnamed.FunctionObserver
import unnamed.HistoryOrdersPage
import unnamed.ItemDelegate
import unnamed.ItemTypeCheck
import unnamed.ItemTypes
import unnamed.MainTab
import unnamed.MapStateType
import unnamed.OrderListBinder
import unnamed.OrderListBindingHandler
import unnamed.OrderListClickListener
import unnamed.OrderListHandler
import unnamed.OrderListViewModel
import unnamed.OrderSummaryItem
import unnamed.OrderTabTitles
import unnamed.OrdersBannerConfig
import unnamed.OrdersLoadingItem
import unnamed.OrdersPage
import unnamed.PagesAdapter
import unnamed.ScreenAction
import unnamed.ScreenGroup
import unnamed.ScreenId
import unnamed.ScreenOrderListBinding
import unnamed.ScreenOverlay
import unnamed.ScreenPageListener
import unnamed.ScrollHelper
import unnamed.SimpleBinding
import unnamed.StaticItemBinder
import unnamed.SwipeRefreshHelper
import unnamed.TabsPagerMediator
import unnamed.TypedItemDelegate
import unnamed.ViewUtils

class OrderListScreen : AppScreen<ScreenOrderListBinding>(
    ScreenOrderListBinding::class.java,
    ScreenId.OrderList,
    false,
    group = ScreenGroup.Orders
) {

    /**
     * onStop dismisses this overlay but keeps the reference. onDeferredResume dismisses it again
     * and sets it to null.
     */
    var overlay: ScreenOverlay? = null
    /**
     * Created in onAttach, so it must not be used before the fragment is attached.
     */
    lateinit var swipeHelper: SwipeRefreshHelper
    override val presentationMode = MainTab.Menu

    private val viewModel by viewModels<OrderListViewModel>()
    /**
     * The page order fixes the indices: 0 is the active page and 1 is the history page.
     * currentPage relies on these indices.
     */
    private val pagerAdapter by lazy { PagesAdapter(listOf(activePage, historyPage)) }
    private val ordersBanner = BannerBlock(OrdersBannerConfig, BannerPlacement.AppsAccountOrdersBanner, this)
    private val scrollHelper = ScrollHelper(this)
    private var bannerPageCallback: BannerPageCallback? = null
    /**
     * Each lazy property calls createOrdersAdapter on first use, so the two lists never share an
     * adapter instance.
     */
    val activeOrdersAdapter by lazy { createOrdersAdapter() }
    val historyOrdersAdapter by lazy { createOrdersAdapter() }
    private val activePage by lazy { ActiveOrdersPage(this) }
    private val historyPage by lazy { HistoryOrdersPage(this) }

    /**
     * Each call builds a fresh adapter with three delegates: order rows, banner and load-more. The
     * banner delegate of every adapter is built from the same ordersBanner block.
     */
    fun createOrdersAdapter(): DelegateAdapter {
        val orderDelegate = TypedItemDelegate(
            ItemTypes.order,
            OrderSummaryItem::class.java,
            ItemTypeCheck(1),
            OrderListBinder(this, 0)
        )
        val bannerDelegate = BannerDelegates.create(ordersBanner)
        val loadMoreDelegate = TypedItemDelegate(
            ItemTypes.loadMore,
            SimpleBinding::class.java,
            ItemTypeCheck(2),
            StaticItemBinder(29)
        )
        val delegates = arrayOf<ItemDelegate>(orderDelegate, bannerDelegate, loadMoreDelegate)
        return DelegateAdapter(delegates)
    }

    /**
     * This casts whichever page sits at the pager's current index, so with the order above index 1
     * yields the history page.
     */
    fun currentPage(): OrdersPage = pagerAdapter.pageAt(binding.pager.currentItem) as OrdersPage

    override fun setupBinding(
        viewBinding: ScreenOrderListBinding,
        inflater: LayoutInflater
    ) {
        ViewUtils.setupToolbar(viewBinding.toolbar, activity as MainUI?)
        viewBinding.menuBlock.rootView.setOnClickListener(OrderListClickListener(this, 1))
        viewBinding.searchButton.setOnClickListener(OrderListClickListener(this, 2))
        viewBinding.activeButton.setOnClickListener(OrderListClickListener(this, 3))
        viewBinding.historyButton.setOnClickListener(OrderListClickListener(this, 0))
        MapStateType.EmptyOrders.applyTo(AppServices.imageLoader(), viewBinding.emptyImage)

        viewBinding.pager.apply {
            // Swiping between pages is turned off, so the pager changes page only through code.
            isUserInputEnabled = false
            adapter = pagerAdapter
            registerOnPageChangeCallback(ScreenPageListener(1, viewBinding, this@OrderListScreen))
            TabsPagerMediator(viewBinding.tabs, this, OrderTabTitles(this@OrderListScreen, 23)).attach()
        }
        // Every state is observed with viewLifecycleOwner, so the observers stop when the view is
        // destroyed rather than the fragment.
        viewModel.summaryState.observe(
            viewLifecycleOwner,
            FunctionObserver(1, OrderListBindingHandler(this, viewBinding, 0))
        )
        viewModel.ordersState.observe(
            viewLifecycleOwner,
            FunctionObserver(1, OrderListHandler(this, 0))
        )
        viewModel.pendingOrders.observe(
            viewLifecycleOwner,
            FunctionObserver(1, OrderListHandler(this, 1))
        )
        viewModel.displayedOrders.observe(
            viewLifecycleOwner,
            FunctionObserver(1, OrderListBindingHandler(this, viewBinding, 1))
        )
        viewModel.loadingState.observe(
            viewLifecycleOwner,
            FunctionObserver(1, BindingHandler(viewBinding, 7))
        )
        // Events are observed through observeEvents with the fragment itself, not through the view
        // lifecycle like the states above.
        viewModel.orderEvents.observeEvents(this, OrderListHandler(this, 4))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This is built here and not at construction, because requireContext needs an attached
        // fragment.
        swipeHelper = SwipeRefreshHelper(requireContext(), 2131165420, 2131165269, ScreenAction(this, 21))
    }

    override fun restoreState(bundle: Bundle) {
        // A missing key gives null, and that list's restore is then skipped.
        val activeState = BundleReader.getParcelable(bundle, KEY_ACTIVE_LIST_STATE, Parcelable::class.java)
        if (activeState != null) {
            val page = activePage
            // If the recycler view or its layout manager is absent, the restore call is skipped,
            // but the state is still stored on the page as savedState.
            page.screen.activeOrdersAdapter.recyclerView?.layoutManager?.onRestoreInstanceState(activeState)
            page.savedState = activeState
        }
        val historyState = BundleReader.getParcelable(bundle, KEY_HISTORY_LIST_STATE, Parcelable::class.java)
        if (historyState != null) {
            val page = historyPage
            page.screen.historyOrdersAdapter.recyclerView?.layoutManager?.onRestoreInstanceState(historyState)
            page.savedState = historyState
        }
    }

    override fun saveState(): Bundle {
        return Bundle().apply {
            // A list whose recycler view or layout manager is absent adds no key. restoreState
            // expects this and checks for null.
            activePage.screen.activeOrdersAdapter.recyclerView?.layoutManager?.onSaveInstanceState()?.let { state ->
                putParcelable(KEY_ACTIVE_LIST_STATE, state)
            }
            historyPage.screen.historyOrdersAdapter.recyclerView?.layoutManager?.onSaveInstanceState()?.let { state ->
                putParcelable(KEY_HISTORY_LIST_STATE, state)
            }
        }
    }

    override fun onDeferredResume() {
        // The overlay is dismissed and cleared before reloading, so no overlay from an earlier
        // visit stays over the fresh list.
        overlay?.dismiss()
        overlay = null

        viewModel.apply {
            // Paging state is reset, and the shown list becomes a single loading item until
            // loadOrders delivers data.
            hasMore = true
            orderList = emptyList()
            displayedOrders.value = listOf(OrdersLoadingItem)
            // Orders and counters are started as two separate launches in viewModelScope.
            CoroutineBuilders.launch(viewModelScope) { loadOrders() }
            CoroutineBuilders.launch(viewModelScope) { loadCounters(true) }
        }
    }

    override fun onResume() {
        super.onResume()

        // Without a session token the screen pops itself with the Flow reason and returns before
        // any refresh or banner setup.
        if (!(AppServices.preferences() as AppPreferences).hasSessionToken()) {
            popScreen(CancelReason.Flow)
            return
        }

        val model = viewModel
        // Counters are refreshed only when the stored counters differ from the last ones the view
        // model holds.
        if ((AppServices.preferences() as AppPreferences).orderCounters() != model.latestCounters) {
            CoroutineBuilders.launch(model.viewModelScope) { model.refreshCounters() }
        }
        pagerAdapter.refresh()

        // Attach the banner carousel to the current view hierarchy
        val helper = scrollHelper
        val scroll = binding.scroll
        val banner = binding.bannerCarousel
        helper.bannerBinding = banner
        helper.scrollContainer = scroll
        scroll.setOnScrollChangeListener(helper.scrollListener)
        val bannerPager = banner.pager
        bannerPager.adapter = helper.bannerAdapter
        // The previous callback is unregistered before the new one is registered, so repeated
        // resumes do not stack callbacks on the banner pager.
        bannerPageCallback?.let { bannerPager.unregisterOnPageChangeCallback(it) }
        val pageCallback = BannerPageCallback(helper, 4)
        bannerPageCallback = pageCallback
        bannerPager.registerOnPageChangeCallback(pageCallback)
        // With smooth scrolling off, the carousel jumps straight back to the position the helper
        // remembers.
        bannerPager.setCurrentItem(helper.currentPosition, false)
        helper.start()
    }

    override fun onPause() {
        super.onPause()
        swipeHelper.detach()
        // scrollContainer is assigned in onResume, so this relies on onResume having run before
        // onPause.
        scrollHelper.scrollContainer.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
    }

    override fun onStop() {
        super.onStop()
        // The overlay is dismissed but not cleared here.
        overlay?.dismiss()
    }

    private companion object {
        private const val KEY_ACTIVE_LIST_STATE = "activeListState"
        private const val KEY_HISTORY_LIST_STATE = "historyListState"
    }
}
