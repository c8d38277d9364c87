/*
 * Builds the Home tab's main screen: one vertical list driven by HomeAdapter, whose rows hold
 * horizontal section adapters (product shelves, carousels, headers, promotions) that
 * sectionAdapter hands out by ListSource. Each HomeViewModel LiveData replaces one adapter's data.
 * Every section adapter gets a SectionDataObserver that is unregistered when the view is
 * destroyed. onResume reloads data and attaches the banner controllers, the scroll tracker and the
 * search watcher, and onPause detaches the same objects in reverse. A requested section is kept in
 * pendingSection until its row exists, and scrollToMedicalKits then scrolls to it.
 */
package ru.talvira.app.screens.home

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView

import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.dialog.announce.AnnounceId
import ru.talvira.app.logic.navigation.TargetDialog
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.screens.AppScreen

import ru.talvira.app.databinding.ItemHomeScreenMainProductBinding
import ru.talvira.app.databinding.ItemHomeScreenMainProductMoreBinding
import unnamed.AdapterChangeObserver
import unnamed.AdvertsType
import unnamed.NavigateTarget
import unnamed.dpToPx
import unnamed.BannerController
import unnamed.CarouselAdapter
import unnamed.DelegateAdapter
import unnamed.HomeAdapter
import unnamed.HomeScreenListAdapters
import unnamed.HorizontalListItem
import unnamed.HomeViewModel
import unnamed.ImpressionScrollListener
import unnamed.MainTab
import unnamed.ProductDiffCallback
import unnamed.BoundItem
import unnamed.ListSource
import unnamed.MoreItem
import unnamed.ProductCardData
import unnamed.ProductBlockContext
import unnamed.ProductEventData
import unnamed.HomeScreenBinding
import unnamed.ScreenGroup
import unnamed.ScreenId
import unnamed.ScrollTracker
import unnamed.SearchTextWatcher
import unnamed.SectionDataObserver
import unnamed.ShownItemsScrollListener
import unnamed.TypedDelegate
import unnamed.VisibilityMode
import unnamed.VisibleItemsScrollListener

import unnamed.applyStatusBarPadding

import unnamed.hideKeyboard
import unnamed.launchJob
import unnamed.launchUiJob
import unnamed.onUnexpectedBranch
import unnamed.productCardInflater
import unnamed.showProduct
import unnamed.roundedOutlineProvider
import unnamed.showMoreInflater

/**
 * # Главный экран
 */
internal class HomeScreen : AppScreen<HomeScreenBinding>(
    HomeScreenBinding::class.java,
    ScreenId.Home,
    false,
    group = ScreenGroup.Home,
), HomeScreenListAdapters {
    /**
     * Section the list should scroll to. It is set from requestedSection and cleared only once a
     * scroll has been posted.
     */
    @Volatile
    var pendingSection: ListSource? = null

    /**
     * Reset to 0 in onDeferredResume.
     */
    @Volatile
    var scrollRetryCount: Int = 0

    var hasScrolled: Boolean = false

    /**
     * Each adapter below is lazy, so it is created on first use and then lives as long as the
     * screen object, across view recreations.
     */
    private val quickActionsAdapter: DelegateAdapter by lazy { DelegateAdapter() }
    override val presentationMode: MainTab = MainTab.Home
    override val isFullScreen = true
    val viewModel: HomeViewModel by viewModels()
    private val feedBannerAdapter: BannerController by lazy { BannerController(this) }
    private val scrollTracker: ScrollTracker by lazy { ScrollTracker() }
    private val itemDecoration: BannerController by lazy { BannerController(this) }
    val productsAdapter: HomeAdapter by lazy { HomeAdapter(this) }
    private val medicalKitsData: CarouselAdapter by lazy { CarouselAdapter(this) }
    private val usefulProductsData: DelegateAdapter by lazy {
        // The popular and ordered shelves use 0f, so their cards keep the layout's own padding.
        // The seasonal and might-needing shelves add 4dp on each side.
        createProductsAdapter(ProductEventData(params, ProductBlockContext.Popular), arrayOf("source_block" to "useful for you"), 0f)
    }
    private val orderedProductsData: DelegateAdapter by lazy {
        createProductsAdapter(ProductEventData(params, ProductBlockContext.Ordered), arrayOf("source_block" to "ordered products"), 0f)
    }
    private val seasonalProductsData: DelegateAdapter by lazy {
        createProductsAdapter(ProductEventData(params, ProductBlockContext.Seasonal), arrayOf("source_block" to "seasonal products"), dpToPx(4).toFloat())
    }
    private val canBeUsefulProductsData: DelegateAdapter by lazy {
        createProductsAdapter(ProductEventData(params, ProductBlockContext.MightNeeding), arrayOf("source_block" to "might needing"), dpToPx(4).toFloat())
    }
    private val pressListData: CarouselAdapter by lazy { CarouselAdapter(this) }
    private val partnersData: CarouselAdapter by lazy { CarouselAdapter(this) }
    val promotionsAdapter: DelegateAdapter by lazy { CarouselAdapter(this) }
    val headersAdapter: DelegateAdapter by lazy { CarouselAdapter(this) }
    private val footerAdapter: DelegateAdapter by lazy { DelegateAdapter() }
    private val searchTextWatcher: SearchTextWatcher by lazy { SearchTextWatcher(this) }
    private val impressionAdapter: ImpressionScrollListener by lazy { ImpressionScrollListener(this) }

    /**
     * Builds a shelf adapter with two delegates: product cards, compared through
     * ProductDiffCallback, and a trailing "more" item with no diff callback. All four bind lambdas
     * capture the shelf's event source, extra log params and card padding.
     */
    override fun createProductsAdapter(
        source: ProductEventData,
        params: Array<out Pair<String, Any?>>,
        itemWidth: Float,
    ): DelegateAdapter {
        val productDelegate = TypedDelegate(productCardInflater, ProductCardData::class.java, ProductDiffCallback) {
            bindProduct(it, itemWidth, source, params)
        }
        val moreDelegate = TypedDelegate(showMoreInflater, MoreItem::class.java, null) {
            bindShowMore(it, itemWidth)
        }
        return DelegateAdapter(productDelegate, moreDelegate)
    }

    /**
     * The scroll needs the screen to be at least STARTED, and a HorizontalListItem for MedicalKits
     * must already be in productsAdapter. If the row is missing, pendingSection stays set, and the
     * AdapterChangeObserver retries after the next change to productsAdapter.
     */
    fun scrollToMedicalKits() {
        val section = pendingSection
        if (section != null && isAtLeast(Lifecycle.State.STARTED)) {
            when (section) {
                ListSource.MedicalKits -> {
                    val position = productsAdapter.items.indexOfFirst {
                        it is HorizontalListItem && it.source == ListSource.MedicalKits
                    }
                    if (position != -1) {
                        pendingSection = null
                        // The smooth scroll is posted 200 ms later, and pendingSection is cleared
                        // first, so a second call in between finds nothing pending.
                        binding.root.postDelayed({
                            binding.list.smoothScrollToPosition(position)
                        }, 200L)
                        return
                    }
                }
                else -> onUnexpectedBranch()
            }
        }
    }

    override fun setupBinding(binding: HomeScreenBinding, inflater: LayoutInflater) {
        applyStatusBarPadding(binding.statusBar, activity as MainUI?)
        viewModel.changes.observe(viewLifecycleOwner) { change ->
            showAnimatedDrawable(binding.unreadNotificationsImageView, change.unreadNotificationsDrawable)
            showAnimatedDrawable(binding.recipesIconImageView, change.recipesDrawable)
        }
        binding.notificationsButton.setOnClickListener {
            navigateTo(TargetScreen.Feed, null)
        }
        binding.profileButton.setOnClickListener {
            navigateTo(TargetScreen.Profile, null)
        }
        binding.search.apply {
            // Not focusable, so the search field works as a button. Focus or a click opens the
            // Search screen instead of accepting typing here.
            isFocusable = false
            setOnFocusChangeListener { _, focus ->
                if (focus) {
                    navigateTo(TargetScreen.Search(ScreenGroup.Home), null)
                }
            }
            setOnClickListener { navigateTo(TargetScreen.Search(ScreenGroup.Home), null) }
        }
        binding.prescriptionAction.setOnClickListener {
            navigateTo(TargetScreen.PrescriptionList, null)
        }
        // Setup deliveries
        binding.deliveriesAction.setOnClickListener {
            navigateTo(TargetScreen.OrderList(navigateOnly = true), null)
        }
        // Clears the search panel container's background.
        binding.searchPanel.container.background = null

        binding.list.also { list ->
            list.itemAnimator = null
            list.adapter = productsAdapter
            // The outline provider, with clipToOutline, clips the list to a rounded shape. The
            // outline is invalidated on scroll and on every adapter change so the clip follows the
            // content.
            list.outlineProvider = roundedOutlineProvider
            // Reports elements shown in full to logShownElements, which passes them to the view
            // model.
            list.addOnScrollListener(ShownItemsScrollListener(VisibilityMode.FullPart, ::logShownElements, productsAdapter))
            list.addOnScrollListener(VisibleItemsScrollListener({ list.invalidateOutline() }, productsAdapter))
            list.addOnScrollListener(impressionAdapter)
            list.clipToOutline = true
        }
        registerForView(productsAdapter, AdapterChangeObserver {
            binding.list.invalidateOutline()
            // Each change to productsAdapter retries a pending section scroll, because the target
            // row may have just arrived.
            scrollToMedicalKits()
        })

        binding.refreshview.setOnRefreshListener {
            // Passing true asks the view model for a refreshing load. isRefreshing, observed in
            // onBindingReady, drives the indicator.
            viewModel.load(true)
        }
    }

    override fun onBindingReady(binding: HomeScreenBinding, savedInstanceState: Bundle?) {
        viewModel.order.observe(viewLifecycleOwner) { order ->
            binding.deliveriesAction.isVisible = order != null
        }
        viewModel.userCity.observe(viewLifecycleOwner) { city ->
            headersAdapter.replaceData(listOfNotNull(city))
        }
        viewModel.location.observe(viewLifecycleOwner) {
            // A location change rebinds the existing header without replacing its data.
            headersAdapter.notifyDataSetChanged()
        }
        viewModel.hasUnreadFeed.observe(viewLifecycleOwner) { hasUnread ->
            setParams("hasUnread" to hasUnread)
        }
        viewModel.medicalKits.observe(viewLifecycleOwner) { medicalKitsData.replaceData(it) }
        viewModel.orderedProducts.observe(viewLifecycleOwner) { orderedProductsData.replaceData(it) }
        viewModel.seasonalProducts.observe(viewLifecycleOwner) { seasonalProductsData.replaceData(it) }
        viewModel.canBeUsefulProducts.observe(viewLifecycleOwner) { canBeUsefulProductsData.replaceData(it) }
        viewModel.usefulProducts.observe(viewLifecycleOwner) { usefulProductsData.replaceData(it) }
        viewModel.pressList.observe(viewLifecycleOwner) { pressListData.replaceData(it) }
        viewModel.partners.observe(viewLifecycleOwner) { partnersData.replaceData(it) }
        viewModel.promotions.observe(viewLifecycleOwner) { promotionsAdapter.replaceData(it) }
        viewModel.requestedSection.observe(viewLifecycleOwner) { section ->
            pendingSection = section
            scrollToMedicalKits()
        }
        viewModel.isRefreshing.observe(viewLifecycleOwner) { refreshing ->
            this.binding.refreshview.isRefreshing = refreshing
        }
        viewModel.items.observe(viewLifecycleOwner) { items ->
            // A block that comes above the first one (the active orders row) shows while the list is at its top.
            val atTop = !binding.list.canScrollVertically(-1)
            productsAdapter.replaceData(items)
            if (atTop) binding.list.scrollToPosition(0)
        }

        // One SectionDataObserver per section adapter, each tagged with the ListSource it reports
        // for.
        registerForView(medicalKitsData, SectionDataObserver(this, ListSource.MedicalKits))
        registerForView(usefulProductsData, SectionDataObserver(this, ListSource.UsefulProducts))
        registerForView(orderedProductsData, SectionDataObserver(this, ListSource.OrderedProducts))
        registerForView(seasonalProductsData, SectionDataObserver(this, ListSource.SeasonalProducts))
        registerForView(canBeUsefulProductsData, SectionDataObserver(this, ListSource.CanBeUsefulProducts))
        registerForView(pressListData, SectionDataObserver(this, ListSource.PressList))
        registerForView(partnersData, SectionDataObserver(this, ListSource.Partners))
        registerForView(promotionsAdapter, SectionDataObserver(this, ListSource.Promotions))
        registerForView(headersAdapter, SectionDataObserver(this, ListSource.Headers))

        val model = viewModel
        val show: (AnnounceId) -> Unit = ::showAnnouncement
        model.announceToShow.observe(viewLifecycleOwner) { id ->
            if (id != null) {
                // The view model is told the announcement was shown before the dialog is opened
                // through the router.
                model.onAnnouncementShown()
                show(id)
            }
        }
    }

    private fun logShownElements(items: List<Any>) {
        viewModel.logShownElements(items)
    }

    /**
     * Adapters outlive the screen's view, so each observer is unregistered when the view lifecycle
     * is destroyed. Otherwise observers from an old view would stay registered across view
     * recreation.
     */
    private fun registerForView(adapter: RecyclerView.Adapter<*>, observer: RecyclerView.AdapterDataObserver) {
        adapter.registerAdapterDataObserver(observer)
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                adapter.unregisterAdapterDataObserver(observer)
            }
        })
    }

    private fun showAnnouncement(id: AnnounceId) {
        router.openTarget(TargetDialog.Announce(id))
    }

    override fun navigateTo(screen: TargetScreen, onResume: Boolean?) {
        // Every navigation from this screen clears pleaseReturnNotificationEnabled. The onResume
        // argument is not passed on; null is always sent.
        App.data.pleaseReturnNotificationEnabled = false
        super.navigateTo(screen, null)
    }

    override fun onDeferredResume() {
        scrollRetryCount = 0
    }

    override fun onPause() {
        super.onPause()
        binding.search.removeTextChangedListener(searchTextWatcher)
        feedBannerAdapter.detach()
        val tracker = scrollTracker
        if (tracker.adapter != null) {
            // The listener is removed only when the tracker has an adapter, which is set in
            // onResume.
            tracker.requireAdapter().recyclerView?.removeOnScrollListener(tracker.listener)
        }
        itemDecoration.detach()
        // Hides the keyboard when the screen is paused.
        hideKeyboard()
    }

    // Run on resume: the navigator keeps a hidden tab's screens started, so Home shown again is resumed, not started.
    override fun onResume() {
        super.onResume()
        val model = viewModel
        // Refreshes state in the view model's scope, apart from the load below.
        launchJob(model.viewModelScope) {
            model.refreshState()
        }
        // An initialized order means a load has already happened, so reload() is called. On the
        // first resume, load(true) runs instead.
        if (model.order.isInitialized) {
            model.reload()
        } else {
            model.load(true)
        }
        App.events.logScreenName(activity, "\u0413\u043b\u0430\u0432\u043d\u0430\u044f")
        launchUiJob(lifecycleScope) {
            // Runs in the screen's lifecycleScope, so it is tied to this screen.
            viewModel.checkPreferences()
        }
        feedBannerAdapter.attach(productsAdapter)
        val tracker = scrollTracker
        val adapter = productsAdapter
        val listener = tracker.listener
        tracker.adapter = adapter
        val recyclerView = adapter.recyclerView
        if (recyclerView != null) {
            // Removing the listener before adding it keeps repeated resumes from registering it
            // twice.
            recyclerView.removeOnScrollListener(listener)
            recyclerView.addOnScrollListener(listener)
            // Checks the visible items right away, because no scroll event fires on resume.
            tracker.checkVisibleItems()
        }
        tracker.resume()
        itemDecoration.attach(productsAdapter)
        // Rebinds every row currently in the adapter, e.g. all 12 rows when items.size is 12.
        productsAdapter.notifyItemRangeChanged(0, productsAdapter.items.size)
        // Added here and removed in onPause, so only one watcher is attached while the screen is
        // resumed.
        binding.search.addTextChangedListener(searchTextWatcher)
    }

    /**
     * The horizontal list shown under a block's title.
     */
    override fun sectionAdapter(source: ListSource): RecyclerView.Adapter<*> = when (source) {
        // As an expression, this when must cover every ListSource value, so a new value needs its
        // own branch here.
        ListSource.Headers -> headersAdapter
        ListSource.UsefulProducts -> usefulProductsData
        ListSource.SeasonalProducts -> seasonalProductsData
        ListSource.MedicalKits -> medicalKitsData
        ListSource.CanBeUsefulProducts -> canBeUsefulProductsData
        ListSource.OrderedProducts -> orderedProductsData
        ListSource.Promotions -> promotionsAdapter
        ListSource.Partners -> partnersData
        ListSource.PressList -> pressListData
    }

    override fun adverts(type: AdvertsType): List<Any> = viewModel.adverts(type)

    /**
     * Counts the view model's current header items, or 0 when there are none.
     */
    override fun activeOrderCount(): Int = viewModel.headerItems.get()?.size ?: 0

    override fun openTarget(target: NavigateTarget) {
        // Logs the target's click event with its own params before navigating.
        logEvent(target.clickEventName, *target.params.toTypedArray())
        navigateTo(target.target, null)
    }

    override fun openBannerLink(link: String) {
        openDeepLink(link)
    }

    /**
     * A positive itemWidth is the gap, in pixels, kept on each side of the card.
     */
    private fun bindProduct(
        item: BoundItem<ItemHomeScreenMainProductBinding, ProductCardData>,
        itemWidth: Float,
        source: ProductEventData,
        params: Array<out Pair<String, Any?>>,
    ) {
        val product = item.item
        with(item.binding) {
            if (itemWidth > 0f) {
                // Only left and right padding are changed; top and bottom keep the layout values.
                // Example: 4dp at density 2 gives itemWidth 8f, so 8 px on each side.
                root.setPadding(itemWidth.toInt(), root.paddingTop, itemWidth.toInt(), root.paddingBottom)
            }
            showProduct(product)
            root.setOnClickListener {
                // A tap records a product view for this shelf's source, logs the tap with the
                // shelf's extra params, and opens the product details in the Home group.
                App.analytic.trackProductView(source, product.productId)
                logEvent("Product tap", "product_id" to product.productId, "product_context" to source.productContext, *params)
                navigateTo(TargetScreen.ProductDetails(ScreenGroup.Home, product.productId), null)
            }
            // The favourite mark toggles the favourite (a guest is sent to sign in first); every shelf takes the product's changed card.
            favoriteIcon.setOnClickListener {
                // The new state is the inverse of the icon's current selection. An unselected icon
                // gives favorite = true and calls addFavoriteProduct; a selected one calls
                // removeFavoriteProduct.
                val favorite = !favoriteIcon.isSelected
                App.analytic.trackFavorite(source, product.productId, favorite)
                logFavoriteToggle(product.productId, product.isAds, favorite, *params)
                if (favorite) mainViewModel.addFavoriteProduct(product.productId) else mainViewModel.removeFavoriteProduct(product.productId, true)
                if (App.data.isLoggedIn) for (shelf in arrayOf(usefulProductsData, orderedProductsData, seasonalProductsData, canBeUsefulProductsData)) {
                    // Cards are copied with the new favorite flag only where productId matches;
                    // all other items are kept as they are.
                    shelf.replaceData(shelf.items.map { if (it is ProductCardData && it.productId == product.productId) it.copy(favorite = favorite) else it })
                }
            }
        }
    }

    private fun bindShowMore(item: BoundItem<ItemHomeScreenMainProductMoreBinding, MoreItem>, itemWidth: Float) {
        if (itemWidth > 0f) {
            // Unlike product cards, the "more" item's vertical padding is set to 0.
            item.binding.root.setPadding(itemWidth.toInt(), 0, itemWidth.toInt(), 0)
        }
        item.binding.root.setOnClickListener { openTarget(item.item.onClick) }
    }

    override fun onBindingScrollToTop() {
        binding.list.smoothScrollToPosition(0)
    }

    companion object {

        @JvmStatic
        fun showAnimatedDrawable(view: ImageView, drawable: Drawable?) {
            // A null drawable hides the view, and setImageDrawable(null) clears the image.
            view.isVisible = drawable != null
            view.setImageDrawable(drawable)
            (drawable as? Animatable)?.start()
            (drawable as? LayerDrawable)?.run {
                // Layers are checked one by one, because a LayerDrawable's animated children are
                // not started by starting the layer drawable itself.
                for (i in 0 until numberOfLayers) {
                    (getDrawable(i) as? Animatable)?.start()
                }
            }
        }
    }
}
