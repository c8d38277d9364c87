/*
 * Shows the user's orders as an active list and a paged history list, each a page of a ViewPager2
 * whose page set is picked from order counters. OrdersViewModel collects counters from local data,
 * turns them into a ScreenState and owns two list processors; their items LiveData feed the two
 * list adapters. Loaded banners decide whether the shared advert item sits at index 1 of each
 * list. The screen observes state, loading flag, banners, both lists and the sort option, and
 * rebuilds the pager only when the page set changes. An empty load, or deleting the last history
 * order, calls loadOrderStatuses, which resets both processors and works out the state again from
 * the cached counters.
 */
package ru.talvira.app.screens.profile

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.flow.FlowCollector
import ru.talvira.api.model.ApiBanner
import ru.talvira.api.model.ApiOrderCounters
import ru.talvira.api.model.ApiOrderList
import ru.talvira.api.model.ApiOrderSearch
import ru.talvira.api.model.ApiProductOrderList
import ru.talvira.api.model.OrderOnlinePaymentStatus
import ru.talvira.app.App
import ru.talvira.app.BaseViewModel
import ru.talvira.app.R
import ru.talvira.app.api.ApiClient as RPC
import ru.talvira.app.api.isListDelivery
import ru.talvira.app.api.listOnlinePaymentStatus
import ru.talvira.app.api.listZoneId
import ru.talvira.app.databinding.ItemLoaderBinding
import ru.talvira.app.databinding.ItemOrderListSimpleBinding
import ru.talvira.app.databinding.ItemOrderProductItemLightBinding
import ru.talvira.app.databinding.PageOrderListBinding
import ru.talvira.app.databinding.ScreenOrderListBinding
import ru.talvira.app.logic.navigation.BackReason
import ru.talvira.app.MainUI
import ru.talvira.app.model.local.Text
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.BannerType
import ru.talvira.app.model.local.BotMenuItem
import ru.talvira.app.model.local.SortOption
import ru.talvira.app.model.view.Item
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.Screen
import ru.talvira.app.screens.ScreenGroup
import ru.talvira.app.storage.LocalCachedData
import ru.talvira.app.storage.AppContext as LocalData
import ru.talvira.app.ui.ExternalImage
import ru.talvira.app.ui.notification.Notification
import ru.talvira.app.utils.Event
import ru.talvira.app.utils.Format
import ru.talvira.app.utils.adapters.APagedListProcessor
import ru.talvira.app.utils.adapters.ASimpleListProcessor
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter
import ru.talvira.app.utils.adapters.ListHolderRecyclerViewAdapter
import ru.talvira.app.utils.adapters.SwipeHelper
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter
import ru.talvira.app.utils.collectIn
import ru.talvira.app.utils.dp
import ru.talvira.app.utils.recyclerview.addSpaceDivider as addSpacingDecoration
import ru.talvira.app.utils.setTextFromContext
import ru.talvira.app.utils.applyUiPaddingToView
import ru.talvira.app.utils.parseHtml
import ru.talvira.app.utils.withAdvertIfNotExists
import ru.talvira.app.screens.catalog.showBottomSheetSelector
import ru.talvira.app.widgets.AdvertsBlockController
import ru.talvira.app.widgets.InScrollContainerAdvertController

/**
 * The pager adapter is created when the fragment is built, and the list adapters and pages are
 * created lazily once. All of them are reused when the view is rebuilt; the view model outlives
 * the view.
 */
class OrderListScreen : AppScreen<ScreenOrderListBinding>(
    ScreenOrderListBinding::class.java, Screen.OrderList, false, group = ScreenGroup.Orders
) {
    /**
     * tabTitleId is also the page's stable item id in createPagerAdapter. swipeRefresh is the
     * layout the page was last bound into, so the list observers can stop its spinner.
     */
    abstract class APage(@StringRes val tabTitleId: Int) {
        /**
         * Set by restoreState and cleared by the pager presenter once applied, so a later rebind
         * does not jump back to an old position.
         */
        var savedState: Parcelable? = null
        var swipeRefresh: SwipeRefreshLayout? = null

        abstract val adapter: ListHolderRecyclerViewAdapter<Item>
        abstract fun tune(recyclerView: RecyclerView)
        abstract fun show()
        abstract fun refresh()
    }

    /**
     * Active orders load as one list, so tune only removes scroll listeners left by another page
     * bound into the same RecyclerView.
     */
    private inner class ActivePage : APage(R.string.da) {
        override val adapter: ListHolderRecyclerViewAdapter<Item> get() = activeListAdapter

        override fun tune(recyclerView: RecyclerView) {
            recyclerView.clearOnScrollListeners()
        }

        override fun show() {
            ordersViewModel.onShowActivePage()
        }

        override fun refresh() {
            ordersViewModel.reloadExactCurrent()
        }
    }

    /**
     * History is paged, so tune attaches the processor's scroll listener after removing any
     * earlier ones, keeping exactly one per bind.
     */
    private inner class HistoryPage : APage(R.string.ea) {
        override val adapter: ListHolderRecyclerViewAdapter<Item> get() = historyListAdapter

        override fun tune(recyclerView: RecyclerView) {
            recyclerView.clearOnScrollListeners()
            recyclerView.addOnScrollListener(ordersViewModel.getHistoryScrollListener())
        }

        override fun show() {
            ordersViewModel.onShowHistoryPage()
        }

        override fun refresh() {
            ordersViewModel.reloadExactHistory()
        }
    }

    /**
     * Loading is posted by loadOrderStatuses; the other states come only from setOrdersCount.
     * completed and economy fill the header rows.
     */
    sealed interface ScreenState {
        data object Loading : ScreenState
        data object Empty : ScreenState
        data object OnlyActive : ScreenState
        data class OnlyHistory(val completed: Int, val economy: Int) : ScreenState
        data class ActiveAndHistory(val completed: Int, val economy: Int) : ScreenState
    }

    class OrdersViewModel : BaseViewModel(Screen.OrderList) {
        companion object {
            /**
             * One shared instance, because advert detection compares by identity (===) at index 1.
             * Every insert must use this object, and AdvertsBlockController is built with it too.
             */
            val advertBlock = AdvertBlock()
        }

        /**
         * The counters last applied to screen state. Incoming flow values are compared with it to
         * choose reloads, and resumeState compares it with the cached counters.
         */
        private var ordersCount: ApiOrderCounters? = null
        private val _screenState = MutableLiveData<ScreenState>(ScreenState.Loading)
        private val bannersLiveData = MutableLiveData<List<ApiBanner>>()
        /**
         * True when the counters changed in a way the shown lists cannot absorb; the screen then
         * shows a retry notification until setOrdersCount posts false.
         */
        private val loadingState = MutableLiveData(false)
        private val sortOption = MutableLiveData(SortOption.OrderDate)
        val activeOrdersLiveData: LiveData<List<Item>> get() = activeOrdersProcessor.items
        val historyOrdersLiveData: LiveData<List<Item>> get() = historyOrdersProcessor.items
        fun getBanners(): LiveData<List<ApiBanner>> = bannersLiveData
        fun getCurrentOrdersIsLoading(): LiveData<Boolean> = loadingState
        fun getSortOption(): LiveData<SortOption> = sortOption
        fun getHistoryScrollListener(): RecyclerView.OnScrollListener = historyOrdersProcessor.recyclerOnScrollListener
        val screenState: LiveData<ScreenState> get() = _screenState

        /**
         * Returns true only when the history processor's loadedCount exceeds 1; page selection
         * uses it to decide whether the sort bar shows.
         */
        fun hasMoreHistory(): Boolean = historyOrdersProcessor.loadedCount > 1

        @Volatile
        private var historySearch: ApiOrderSearch = ApiOrderSearch(isFinished = true)

        /**
         * Loads every current order in one call, wrapping each in OrderItem; a null RPC result is
         * passed on as null.
         */
        private val activeOrdersProcessor = object : ASimpleListProcessor<Item>(viewModelScope) {

            override suspend fun loadInitial(): List<Item>? {
                return rpc().getApiCurrentOrders()?.map { OrderItem(it) }
            }

            override suspend fun postProcessPage(
                loadedData: List<Item>,
                alreadyLoaded: Int,
                canBeLoadMore: Boolean
            ): List<Item> {
                // An empty list is returned unchanged, so it never holds a lone advert.
                if (loadedData.isEmpty()) return loadedData
                // The advert block is placed after the first order only when banners exist.
                return if (!getBanners().value.isNullOrEmpty()) loadedData.withAdvertIfNotExists(
                    advertBlock,
                    1
                ) else loadedData
            }
        }

        /**
         * Paged history with LoaderItem as the processor's loader item. Order ids serve as element
         * ids, which deleteOrder uses through removeElement.
         */
        private val historyOrdersProcessor = object : APagedListProcessor<Item, Long>(viewModelScope, LoaderItem) {
            override suspend fun fetchPage(page: Int, pageSize: Int): List<Item>? {
                return rpc().getApiOrderSearch(historySearch, page, pageSize)?.map { OrderItem(it) }
            }

            // Advert and loader items give null, so only orders can be found by id.
            override fun getElementId(element: Item): Long? = (element as? OrderItem)?.order?.orderId

            override suspend fun postProcessPage(
                loadedData: List<Item>,
                alreadyLoaded: Int,
                canBeLoadMore: Boolean
            ): List<Item> {
                // Only the first page (alreadyLoaded == 0) may receive the advert, so later pages
                // never add a second one.
                if (loadedData.isEmpty() || alreadyLoaded > 0) return loadedData
                return if (!getBanners().value.isNullOrEmpty()) loadedData.withAdvertIfNotExists(
                    advertBlock,
                    1
                ) else loadedData
            }
        }

        init {
            // Null values are ignored. The first value, or one equal to ordersCount, is applied at
            // once. If active grows (2 → 3), the active list reloads and the counters apply. If
            // active drops (3 → 2), or finished changes while history still has pages or falls to
            // 0, the counters are not applied and the retry notification shows. A change in
            // finished with history fully loaded and still nonzero is applied without a reload.
            localData().lastOrderStatsFlow.collectIn(viewModelScope, FlowCollector<ApiOrderCounters?> { counters ->
                if (counters == null) return@FlowCollector
                val prevCounters = ordersCount
                var shouldRefresh = false
                if (prevCounters != null && counters != prevCounters) {
                    if (counters.active > prevCounters.active) {
                        activeOrdersProcessor.reload()
                    } else if (counters.active != prevCounters.active) {
                        shouldRefresh = true
                    }
                    // canLoadMore false means every history page is already loaded.
                    val isLastPage = !historyOrdersProcessor.canLoadMore
                    if (counters.finished != prevCounters.finished && (counters.finished == 0 || !isLastPage)) {
                        shouldRefresh = true
                    }
                }
                // Returning early leaves ordersCount at its old value, so later emissions are
                // still compared with the last applied counters.
                if (shouldRefresh) {
                    loadingState.postValue(true)
                    return@FlowCollector
                }
                setOrdersCount(counters)
            })
            // Banners are fetched before the tracker load is requested. postProcessPage reads
            // bannersLiveData.value, so lists loaded before banners arrive get the advert from
            // loadBanners instead.
            launch {
                loadBanners()
                App.changeDataTracker.load(true)
            }
        }

        private fun localCache(): LocalCachedData = App.localCachedData

        private fun localData(): LocalData = App.localData

        private fun rpc(): RPC = App.rpc

        // An empty page after loading means the counters are outdated
        private fun onLoaded(loadedAmount: Int) {
            // loadOrderStatuses resets both lists and works out the state again from the cached
            // counters.
            if (loadedAmount == 0) {
                loadOrderStatuses()
            }
        }

        fun resumeState() {
            // When the cached counters differ from the applied ones, such as after changes while
            // paused, a fresh load is requested.
            if (localData().lastOrderStats != ordersCount) App.changeDataTracker.load(true)
        }

        /**
         * Maps counters to a state. For example, active 2 and finished 0 give OnlyActive, active 0
         * and finished 5 give OnlyHistory, and both 0 give Empty. postValue lets this run from any
         * thread.
         */
        private fun setOrdersCount(ordersCount: ApiOrderCounters) {
            this.ordersCount = ordersCount

            loadingState.postValue(false)
            val hasActive = ordersCount.active > 0
            val hasHistory = ordersCount.finished > 0
            val state = when {
                hasHistory && hasActive -> ScreenState.ActiveAndHistory(
                    ordersCount.completed,
                    ordersCount.economy
                )

                hasHistory -> ScreenState.OnlyHistory(
                    ordersCount.completed,
                    ordersCount.economy
                )

                hasActive -> ScreenState.OnlyActive

                else -> ScreenState.Empty
            }
            _screenState.postValue(state)
        }

        // Loads the banners and inserts or removes the advert block in both lists accordingly
        private suspend fun loadBanners() {
            val loadedBanners = localCache().orderListBanners.get(true)
            bannersLiveData.postValue(loadedBanners)
            val isEmpty = loadedBanners.isEmpty()

            val activeItems = activeOrdersLiveData.value
            // Same identity check at index 1 as the placement made by postProcessPage.
            val activeHasAdvert = activeItems?.getOrNull(1) === advertBlock
            // Lists not yet loaded, or empty, are left alone; postProcessPage adds the advert when
            // their first page arrives.
            val needToSetActiveAdvert = !activeItems.isNullOrEmpty()
            if (needToSetActiveAdvert) {
                if (!isEmpty && !activeHasAdvert) activeOrdersProcessor.insertElementAt(1, advertBlock)
                else if (isEmpty && activeHasAdvert) activeOrdersProcessor.removeElementAt(1)
            }

            val historyItems = historyOrdersLiveData.value
            val historyHasAdvert = historyItems?.getOrNull(1) === advertBlock
            val needToSetHistoryAdvert = !historyItems.isNullOrEmpty()
            if (needToSetHistoryAdvert) {
                if (!isEmpty && !historyHasAdvert) historyOrdersProcessor.insertElementAt(1, advertBlock)
                else if (isEmpty && historyHasAdvert) historyOrdersProcessor.removeElementAt(1)
            }
        }

        fun loadOrderStatuses() {
            // Both processors are reset, so each list loads again the next time its page calls
            // show(), which the screenState observer does after every state.
            historyOrdersProcessor.reset()
            activeOrdersProcessor.reset()
            val counters = localData().lastOrderStats
            // Without cached counters the screen returns to Loading and requests fresh data; the
            // init collector applies the counters when they arrive.
            if (counters == null) {
                ordersCount = null
                _screenState.postValue(ScreenState.Loading)
                launch {
                    loadBanners()
                    App.changeDataTracker.load(true)
                }
                return
            }
            setOrdersCount(counters)
        }

        fun onShowActivePage() {
            // Called on page selection and after every screen state change; onLoaded checks
            // whether the result was empty.
            activeOrdersProcessor.loadMore(::onLoaded)
        }

        fun onShowHistoryPage() {
            historyOrdersProcessor.loadMore(::onLoaded)
        }

        fun reloadExactCurrent() {
            activeOrdersProcessor.reload(::onLoaded)
        }

        fun reloadExactHistory() {
            historyOrdersProcessor.reload(::onLoaded)
        }

        fun initHistorySearch(sortOption: SortOption) {
            // The selected option is posted for the sort bar label. The search is replaced with
            // its sort field and direction, then history reloads from the start.
            this.sortOption.postValue(sortOption)
            historySearch = ApiOrderSearch(
                isFinished = true,
                sorting = sortOption.orderBy.text,
                sortingIsAsc = sortOption.direction
            )
            historyOrdersProcessor.reload(::onLoaded)
        }

        fun deleteOrder(order: ApiOrderList) {
            launch {
                // A null RPC result aborts without touching the list or counters.
                rpc().deleteOrderFromHistory(order.orderId) ?: return@launch

                val remaining = historyOrdersProcessor.removeElement(order.orderId)
                val counters = localData().lastOrderStats
                // finished drops by one (4 → 3); if no counters are cached, both become null.
                // ordersCount is set with the cache, so if the counter flow emits this value, it
                // matches and triggers no retry notification.
                val updatedCounters = counters?.copy(finished = counters.finished - 1)
                ordersCount = updatedCounters
                localData().lastOrderStats = updatedCounters
                // Deleting the last history order switches the screen to the state the counters
                // now give.
                if (remaining == 0) loadOrderStatuses()
            }
        }
    }

    /**
     * A data class, so list diffing compares by the wrapped order.
     */
    data class OrderItem(val order: ApiOrderList) : Item

    data object LoaderItem : Item

    /**
     * A plain class, so equality is identity, which matches the === checks on the shared instance.
     */
    class AdvertBlock : Item

    private var notification: Notification? = null
    private lateinit var swipeHelper: SwipeHelper

    override val botMenuItem = BotMenuItem.Menu
    private val ordersViewModel by viewModels<OrdersViewModel>()
    /**
     * Its data is the list of pages currently shown, changed by the show* methods.
     */
    private val pagerAdapter = createPagerAdapter()
    /**
     * Built with the shared advertBlock so its presenter recognises the advert item in either
     * list.
     */
    private val advertsController = AdvertsBlockController<Item, AdvertBlock>(
        OrdersViewModel.advertBlock,
        BannerType.AppsAccountOrdersBanner,
        this,
        "banner"
    )
    private val inScrollAdvertController = InScrollContainerAdvertController(
        BannerType.AppsAccountOrdersBanner,
        this,
        "banner"
    )

    /**
     * Lazy and kept for the fragment's life; the pages return these, so scroll state survives view
     * rebuilds.
     */
    private val activeListAdapter by lazy { buildListAdapter() }
    private val historyListAdapter by lazy { buildListAdapter() }
    private val activePage by lazy { ActivePage() }
    private val historyPage by lazy { HistoryPage() }

    /**
     * If a list is already attached, its layout manager is restored now. The state is also kept in
     * savedState for the presenter to apply on the next bind.
     */
    override fun restoreState(bundle: Bundle) {
        BundleCompat.getParcelable(bundle, "activeListState", Parcelable::class.java)?.let {
            val page = activePage
            page.adapter.recyclerView?.layoutManager?.onRestoreInstanceState(it)
            page.savedState = it
        }
        BundleCompat.getParcelable(bundle, "historyListState", Parcelable::class.java)?.let {
            val page = historyPage
            page.adapter.recyclerView?.layoutManager?.onRestoreInstanceState(it)
            page.savedState = it
        }
    }

    /**
     * Only pages whose adapter currently has a RecyclerView with a layout manager get saved.
     */
    override fun saveState(): Bundle = Bundle().apply {
        activePage.adapter.recyclerView?.layoutManager?.onSaveInstanceState()?.let {
            putParcelable("activeListState", it)
        }

        historyPage.adapter.recyclerView?.layoutManager?.onSaveInstanceState()?.let {
            putParcelable("historyListState", it)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        router.removeTab(ScreenGroup.CartProcessing)
        router.removeTab(ScreenGroup.CartProcessingFast)
        // Created here because it is lateinit and is used by onPause, page selection and page
        // binding.
        swipeHelper = SwipeHelper(requireContext(), R.dimen.c, R.dimen.b)
    }

    override fun onDeferredResume() {
        // Dismisses any retry notification and works out the state again from the cached counters.
        reloadOrders()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        notification?.dismiss()
    }

    override fun setupBinding(binding: ScreenOrderListBinding, inflater: LayoutInflater) = with(binding) {
        toolbar.applyUiPaddingToView(activity as MainUI?)
        backButton.root.setOnClickListener(::onBackClick)

        searchButton.setOnClickListener {
            logEvent("go to search")
            navigateTo(TargetScreen.Search(ScreenGroup.Home), null)
        }

        secondRowIcon.setOnClickListener {
            logEvent("price info tap")
            showMessage(R.string.g4)
        }
        bottomLayout.setOnClickListener(::onSortClick)

        ExternalImage.EmptyOrders.loadInto(messageImage)

        pager.let {
            // Swipe paging is off; pages change through the tabs or by setting currentItem in
            // code.
            it.isUserInputEnabled = false
            it.adapter = pagerAdapter
            it.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Logs, starts loading the selected page and points the advert controller at its
                // adapter. The active page hides the sort and economy rows and detaches swipe. The
                // history page shows sort when hasMoreHistory holds, shows economy when cached
                // economy is above 0, and attaches swipe-to-delete.
                override fun onPageSelected(position: Int) {
                    val item = pagerAdapter.getData().getOrNull(position) as APage?
                    item ?: return
                    val orderTypeString = when (item) {
                        is ActivePage -> "current"
                        is HistoryPage -> "history"
                        else -> "unknown"
                    }
                    logEvent("switch orders list", "order_type" to orderTypeString)
                    item.show()
                    val adapter = item.adapter
                    advertsController.unregisterListener()
                    advertsController.attachMainAdapter(adapter)
                    if (item !is HistoryPage) {
                        bottomLayout.visibility = View.GONE
                        economyBlock.visibility = View.GONE
                        swipeHelper.detachFromRecyclerView()
                        return
                    }
                    bottomLayout.visibility = if (ordersViewModel.hasMoreHistory()) View.VISIBLE else View.GONE
                    economyBlock.visibility =
                        if ((App.localData.lastOrderStats?.economy ?: 0) > 0) View.VISIBLE else View.GONE

                    // recyclerView is null before the page is bound; the pager presenter attaches
                    // swipe in that case.
                    historyListAdapter.recyclerView?.let {
                        setupHistorySwipe(it, historyListAdapter, item)
                    }
                }
            })
        }

        // Each tab's title comes from the page at that position.
        TabLayoutMediator(tabs, pager) { tab, position ->
            tab.setText((pagerAdapter.getData()[position] as APage).tabTitleId)
        }.attach()

        ordersViewModel.screenState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ScreenState.Loading -> showLoading(this)
                is ScreenState.Empty -> showEmpty(this)
                is ScreenState.OnlyActive -> showActiveOnly(this)
                is ScreenState.OnlyHistory -> showHistoryOnly(this, state)
                is ScreenState.ActiveAndHistory -> showActiveAndHistory(this, state)
            }

            // The loader shows only for Loading and the empty message only for Empty; the show*
            // methods above handle tabs and pages.
            loading.root.visibility =
                if (state == ScreenState.Loading) View.VISIBLE else View.GONE

            messageScroll.visibility =
                if (state is ScreenState.Empty) View.VISIBLE else View.GONE

            // Runs after every state so a freshly reset list starts loading; while the pager is
            // empty (Loading) there is no current page.
            getCurrentPage()?.show()
        }

        ordersViewModel.getCurrentOrdersIsLoading().observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) showNotification()
            else dismissNotification()
        }

        ordersViewModel.getBanners().observe(viewLifecycleOwner) { items ->
            if (!advertsController.hasBanners()) advertsController.setBanners(items)
            if (!inScrollAdvertController.hasBanners()) {
                inScrollAdvertController.setBanners(items)
            }
            binding.advertBlock.root.visibility = if (items.isNotEmpty()) View.VISIBLE else View.GONE
        }

        ordersViewModel.activeOrdersLiveData.observe(viewLifecycleOwner) { items ->
            val page = getCurrentPage()
            activeListAdapter.setData(items)
            // Stops the spinner of whichever page is current.
            page?.swipeRefresh?.isRefreshing = false
        }

        ordersViewModel.historyOrdersLiveData.observe(viewLifecycleOwner) { items ->
            val page = getCurrentPage()
            historyListAdapter.setData(items)
            // Visible only on the history page when at least two of the first three items are
            // orders. For example, [order, advert, order] counts 2 and shows it, while [order,
            // advert, loader] counts 1 and hides it.
            val sortVisible = page is HistoryPage && items.take(3).count { it is OrderItem } > 1
            bottomLayout.visibility = if (sortVisible) View.VISIBLE else View.GONE
            page?.swipeRefresh?.isRefreshing = false
        }

        ordersViewModel.getSortOption().observe(viewLifecycleOwner) { option ->
            bottomText.setText(option.titleRes)
        }
    }

    override fun onPause() {
        super.onPause()
        // Swipe is attached again on the next page selection or history bind; the in-scroll
        // listener is attached again in onResume.
        swipeHelper.detachFromRecyclerView()
        inScrollAdvertController.detachScrollListener()
    }

    override fun onResume() {
        super.onResume()

        // A logged-out user leaves the screen before any order data is requested.
        if (!App.localData.isLoggedIn) {
            closeScreen(BackReason.Flow)
            return
        }
        ordersViewModel.resumeState()
        // Rebinds the pages so each list adapter is reattached in the current views.
        pagerAdapter.refreshAll()
        with(binding) {
            // Binds the in-scroll advert to the empty-state scroll view and its advert block.
            inScrollAdvertController.bind(messageScroll, advertBlock)
        }
    }

    /** The economy row of the header (label, amount, info icon): the layout's second row. */
    private val ScreenOrderListBinding.economyBlock: View get() = secondRowText.parent as View

    /** The search button at the end of the toolbar. */
    private val ScreenOrderListBinding.searchButton: View get() = ViewCompat.requireViewById<View>(toolbar, R.id.order_list_search)

    /**
     * Null while the pager holds no pages, as during Loading.
     */
    private fun getCurrentPage(): APage? =
        pagerAdapter.getOrNull(binding.pager.currentItem) as APage?

    private fun dismissNotification() {
        notification?.dismiss()
        notification = null
    }

    private fun onDeleteSwiped(page: HistoryPage, index: Int) {
        // index is the swiped position in the history adapter. Only order rows open the
        // confirmation, and deletion starts only after it is confirmed.
        val item = page.adapter.getData()[index]
        (item as? OrderItem)?.let { orderItem ->
            showConfirmDialog(R.string.R9, R.string.Q9, R.string.Jc, R.string.Y0) {
                logEvent("delete", Event.orderListStatusPair(orderItem.order))
                ordersViewModel.deleteOrder(orderItem.order)
            }
        }
    }

    private fun showSortSelector() {
        // The current option is marked in the selector. Picking one logs it and restarts the
        // history search with that sort.
        val option = ordersViewModel.getSortOption().value
        showBottomSheetSelector(
            SortOption.options(),
            { this == option },
            { context -> context.getString(titleRes) }
        ) {
            logEvent("sort", "sort" to getString(titleRes))
            ordersViewModel.initHistorySearch(this)
        }
    }

    private fun showNotification() {
        // The callback retries through reloadOrders, which dismisses this notification first.
        notification = showTextWithCallback(Text.Resource(R.string.E9), -2) { reloadOrders() }
    }

    private fun setupHistorySwipe(
        recyclerView: RecyclerView,
        adapter: ListHolderRecyclerViewAdapter<Item>,
        page: HistoryPage
    ) {
        // Buttons are built per swiped position from the adapter's current data.
        swipeHelper.attachToRecyclerView(recyclerView) { createSwipeButtons(adapter, recyclerView, page, it) }
    }

    /**
     * Only order rows get a delete button; advert and loader rows get none, so they offer no
     * deletion.
     */
    private fun createSwipeButtons(
        adapter: ListHolderRecyclerViewAdapter<Item>,
        view: RecyclerView,
        page: HistoryPage,
        pos: Int
    ): List<SwipeHelper.UnderlayButton> = when (adapter.getData()[pos]) {
        is OrderItem -> listOf(
            SwipeHelper.UnderlayButton(
                getString(R.string.Jc),
                0,
                ContextCompat.getColor(view.context, R.color.D)
            ) { onDeleteSwiped(page, it) }
        )

        else -> emptyList()
    }

    private fun showLoading(binding: ScreenOrderListBinding) {
        binding.bottomLayout.visibility = View.GONE
        // Emptying the pager hides both lists until counters arrive.
        pagerAdapter.setData(emptyList())
    }

    private fun showEmpty(binding: ScreenOrderListBinding) {
        // Pager data is left as is; the screenState observer shows the empty message.
        binding.tabsContainer.visibility = View.GONE
    }

    private fun showActiveOnly(binding: ScreenOrderListBinding) {
        binding.tabsContainer.visibility = View.GONE

        // Rebuilds only when the pager is not exactly [activePage], so repeated states keep the
        // position and skip rebinding.
        if (pagerAdapter.getData().size != 1 || pagerAdapter.getData()[0] != activePage) {
            pagerAdapter.setData(listOf(activePage))
            binding.pager.currentItem = 0
            binding.bottomLayout.visibility = View.GONE
        }
    }

    private fun showHistoryOnly(
        binding: ScreenOrderListBinding,
        state: ScreenState.OnlyHistory
    ) {
        binding.firstRowText.text = getString(R.string.ba, state.completed).parseHtml()
        binding.secondRowText.text = getString(R.string.ca, Format.formatNumber(state.economy)).parseHtml()
        binding.tabsContainer.visibility = View.GONE
        // Same guard for [historyPage]; the sort bar is shown when the page is first set.
        if (pagerAdapter.getData().size != 1 || pagerAdapter.getData()[0] != historyPage) {
            pagerAdapter.setData(listOf(historyPage))
            binding.pager.currentItem = 0
            binding.bottomLayout.visibility = View.VISIBLE
        }
    }

    private fun showActiveAndHistory(
        binding: ScreenOrderListBinding,
        state: ScreenState.ActiveAndHistory
    ) {
        binding.tabsContainer.visibility = View.VISIBLE
        binding.firstRowText.text = getString(R.string.ba, state.completed).parseHtml()
        binding.secondRowText.text = getString(R.string.ca, Format.formatNumber(state.economy)).parseHtml()
        // Two pages means both are already present, so only the header texts are updated.
        if (pagerAdapter.getData().size == 2) return
        // If the pager held only history ([historyPage] gives 1), history stays selected at its
        // new index; from active-only or empty it selects 0.
        val historySelected = if (pagerAdapter.getData().getOrNull(0) is HistoryPage) 1 else 0
        pagerAdapter.setData(listOf(activePage, historyPage))
        binding.pager.currentItem = historySelected
    }

    private fun onBackClick(v: View) {
        closeScreen()
    }

    private fun onSortClick(v: View) {
        showSortSelector()
    }

    fun reloadOrders() {
        dismissNotification()
        ordersViewModel.loadOrderStatuses()
    }

    private fun createPagerAdapter(): ListHolderRecyclerViewAdapter<APage> = ListHolderRecyclerViewAdapter(
        CommonRecyclerViewAdapter.presenterOf<APage, PageOrderListBinding>({ tabTitleId.toLong() }) { _, _, item ->
            item.swipeRefresh = refreshLayout
            // Set on every bind so refresh targets the page now bound into this layout.
            refreshLayout.setOnRefreshListener { item.refresh() }

            // Rebinding the same page skips the list setup here. Repeating it would add another scroll
            // listener in tune() and reset the restored scroll position.
            if (list.adapter != item.adapter) {
                list.adapter = item.adapter
                list.clearOnScrollListeners()
                item.tune(list)
                // The decoration is added only once per RecyclerView, since bound views can be
                // reused.
                if (list.itemDecorationCount == 0) {
                    list.addSpacingDecoration(16.dp)
                }

                // The saved scroll position is applied once, then cleared so later attaches do not
                // restore it again.
                list.layoutManager?.onRestoreInstanceState(item.savedState)
                item.savedState = null

            }

            // Swipe is attached on every history bind, including rebinds that skip list setup.
            if (item is HistoryPage) {
                setupHistorySwipe(list, historyListAdapter, item)
            }
        }
    )

    /**
     * Three presenters: order rows, advert rows from the controller, and a loader row with the
     * constant id 1, since the list holds at most one loader.
     */
    private fun buildListAdapter(): ListHolderRecyclerViewAdapter<Item> = ListHolderRecyclerViewAdapter(
        CommonRecyclerViewAdapter.presenterOf<OrderItem, ItemOrderListSimpleBinding>({ order.orderId }) { _, _, item ->
            val order = item.order
            val placeZoneId = order.listZoneId
            val status = order.status
            root.setOnClickListener {
                logEvent("Order details tap", "order_id" to order.orderId, Event.orderListStatusPair(order))
                navigateTo(TargetScreen.OrderDetail(order.orderId), null)
            }

            // Non-null parts are joined with spaces: the pickup title is dropped when null, and
            // the discount text appears only when discount > 0.
            orderStatusDescription.text = listOfNotNull(
                getString(R.string.B9),
                order.extendedPickupTitle,
                getString(R.string.A9, order.displayOrderId.trim()),
                if (order.discount > 0f) getString(R.string.z9) else null
            ).joinToString(" ")
            // Delivery orders show the provider title, falling back to the pharmacy title; other
            // orders format the pharmacy title into a string.
            orderPlace.setTextFromContext(true) { context ->
                if (order.isListDelivery) order.deliveryProviderTitle ?: order.pharmacyTitle
                else context.getString(R.string.Na, order.pharmacyTitle)
            }
            orderStatus.also {
                it.text = order.status.name
                // Colour priority: assembly, expiry or cart changes first, then cancellation, then
                // delivery awaiting online payment, then the default.
                val colorId =
                    if (status.isAssemblyExpired || status.isExpiring || status.isCartCountChanged || status.isCartPriceChanged) R.color.C
                    else if (status.isCancelled) R.color.A
                    else if (order.isListDelivery) when (order.listOnlinePaymentStatus) {
                        OrderOnlinePaymentStatus.AwaitPayment -> R.color.C
                        else -> R.color.B
                    } else R.color.a
                it.setTextColor(ContextCompat.getColor(it.context, colorId))
            }

            // The updated cart total wins over the original when present.
            orderTotal.text = Format.formatNumber(order.updatedCartAmountTotal ?: order.amountTotal)

            orderProducts.also {
                // Layout is unsuppressed while the adapter is swapped, then suppressed so the
                // nested product list does not scroll or lay out on its own.
                it.suppressLayout(false)
                // updatedCount wins over count, and products whose effective count is 0 are not
                // listed.
                it.adapter = createProductsAdapter(order.products.filter { product ->
                    (product.updatedCount ?: product.count) > 0
                })
                if (it.itemDecorationCount == 0) {
                    it.addSpacingDecoration(4.dp)
                }
                it.suppressLayout(true)
            }

            // The creation time is formatted in the order's own zone, not the device's.
            val createdAt = order.createdAt.format(Format.dateFormatter.withZone(placeZoneId))
            orderTotalDescription.text = getString(if (order.isListDelivery) R.string.C9 else R.string.D9, createdAt)
        },
        advertsController.buildAdvertItemPresenter(),
        CommonRecyclerViewAdapter.presenterOf<LoaderItem, ItemLoaderBinding>({ 1L }) { _, _, _ -> }
    )

    private fun createProductsAdapter(products: List<ApiProductOrderList>): ListRecyclerViewAdapter<ApiProductOrderList> =
        ListRecyclerViewAdapter(
            products,
            CommonRecyclerViewAdapter.presenterOf<ApiProductOrderList, ItemOrderProductItemLightBinding>({ productId }) { _, _, product ->
            itemTitle.text = product.title
            val count = product.updatedCount ?: product.count
            val price = Format.formatNumber(product.updatedPrice ?: product.price)
            // A count above 1 uses the quantity format, such as count 3 with the price; a count of
            // 1 shows the price alone.
            itemTotalPrice.text = if (count > 1) getString(R.string.f3, count, price) else price
        })
}
