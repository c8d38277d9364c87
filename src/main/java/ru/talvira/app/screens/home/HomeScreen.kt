package ru.talvira.app.screens.home

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle

import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.dialog.announce.AnnounceId
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.screens.AppScreen

import unnamed.AdapterChangeObserver
import unnamed.BannerController
import unnamed.CarouselAdapter
import unnamed.DelegateAdapter
import unnamed.HomeAdapter
import unnamed.HomeItem
import unnamed.HomeScreenListAdapters
import unnamed.HomeSection
import unnamed.HomeViewModel
import unnamed.ImpressionScrollListener
import unnamed.MainTab
import unnamed.ProductDiffCallback
import unnamed.ProductItem
import unnamed.ProductSource
import unnamed.ScreenBinding
import unnamed.ScreenGroup
import unnamed.ScreenId
import unnamed.ScrollTracker
import unnamed.SearchTextWatcher
import unnamed.SectionDataObserver
import unnamed.SectionItem
import unnamed.ShowMoreItem
import unnamed.ShownItemsScrollListener
import unnamed.TypedDelegate
import unnamed.VisibilityMode
import unnamed.VisibleItemsScrollListener
import unnamed.analytics
import unnamed.applyStatusBarPadding
import unnamed.data
import unnamed.hideKeyboard
import unnamed.launchJob
import unnamed.launchUiJob
import unnamed.onUnexpectedBranch
import unnamed.productCardInflater
import unnamed.roundedOutlineProvider
import unnamed.showMoreInflater

/**
 * # Главный экран
 */
internal class HomeScreen : AppScreen<ScreenBinding>(
    ScreenBinding::class.java,
    ScreenId.Home,
    false,
    group = ScreenGroup.Home,
), HomeScreenListAdapters {
    @Volatile
    var pendingSection: HomeSection? = null

    @Volatile
    var scrollRetryCount: Int = 0

    var hasScrolled: Boolean = false

    private val quickActionsAdapter: DelegateAdapter by lazy { DelegateAdapter() }
    override val screenKey: MainTab = MainTab.Home
    override val isFullScreen = true
    val viewModel: HomeViewModel by viewModels()
    private val feedBannerAdapter: BannerController by lazy { BannerController(this) }
    private val scrollTracker: ScrollTracker by lazy { ScrollTracker() }
    private val itemDecoration: BannerController by lazy { BannerController(this) }
    val productsAdapter: HomeAdapter by lazy { HomeAdapter(this) }
    private val medicalKitsData: CarouselAdapter by lazy { CarouselAdapter(this) }
    private val usefulProductsData: DelegateAdapter by lazy { DelegateAdapter() }
    private val orderedProductsData: DelegateAdapter by lazy { DelegateAdapter() }
    private val seasonalProductsData: DelegateAdapter by lazy { DelegateAdapter() }
    private val canBeUsefulProductsData: DelegateAdapter by lazy { DelegateAdapter() }
    private val pressListData: CarouselAdapter by lazy { CarouselAdapter(this) }
    private val partnersData: CarouselAdapter by lazy { CarouselAdapter(this) }
    val promotionsAdapter: DelegateAdapter by lazy { DelegateAdapter() }
    val headersAdapter: DelegateAdapter by lazy { DelegateAdapter() }
    private val footerAdapter: DelegateAdapter by lazy { DelegateAdapter() }
    private val searchTextWatcher: SearchTextWatcher by lazy { SearchTextWatcher(this) }
    private val impressionAdapter: ImpressionScrollListener by lazy { ImpressionScrollListener(this) }

    fun createProductsAdapter(
        source: ProductSource,
        params: Array<out Pair<String, Any?>>,
        itemWidth: Float,
    ): DelegateAdapter {
        val productDelegate = TypedDelegate(productCardInflater, ProductItem::class.java, ProductDiffCallback) {
            bindProduct(it, itemWidth, source, params)
        }
        val moreDelegate = TypedDelegate(showMoreInflater, ShowMoreItem::class.java, null) {
            bindShowMore(it, itemWidth)
        }
        return DelegateAdapter(productDelegate, moreDelegate)
    }

    fun scrollToMedicalKits() {
        val section = pendingSection
        if (section != null && isAtLeast(Lifecycle.State.STARTED)) {
            when (section) {
                HomeSection.MedicalKits -> {
                    val position = productsAdapter.items.indexOfFirst {
                        it is SectionItem && it.section == HomeSection.MedicalKits
                    }
                    if (position != -1) {
                        pendingSection = null
                        binding.root.postDelayed({
                            binding.list.n0(position)
                        }, 200L)
                        return
                    }
                }
                else -> onUnexpectedBranch()
            }
        }
    }

    override fun setupBinding(binding: ScreenBinding, inflater: LayoutInflater) {
        applyStatusBarPadding(binding.statusBar, activity as MainUI?)
        viewModel.changes.observe(viewLifecycleOwner) { change ->
            showAnimatedDrawable(binding.unreadNotificationsImageView, change.unreadNotificationsDrawable)
            showAnimatedDrawable(binding.recipesIconImageView, change.recipesDrawable)
        }
        binding.notificationsButton.setOnClickListener {
            navigateTo(TargetScreen.notifications(), null)
        }
        binding.profileButton.setOnClickListener {
            navigateTo(TargetScreen.profile(), null)
        }
        binding.search.apply {
            isFocusable = false
            setOnFocusChangeListener { _, focus ->
                if (focus) {
                    navigateTo(TargetScreen.search(), null)
                }
            }
            setOnClickListener { navigateTo(TargetScreen.search(), null) }
        }
        binding.prescriptionAction.setOnClickListener {
            navigateTo(TargetScreen.prescription(), null)
        }
        // Setup deliveries
        binding.deliveriesAction.setOnClickListener {
            navigateTo(TargetScreen.deliveries(), null)
        }
        binding.searchPanel.container.background = null

        binding.list.also { list ->
            list.itemAnimator = null
            list.adapter = productsAdapter
            list.outlineProvider = roundedOutlineProvider
            list.j(ShownItemsScrollListener(VisibilityMode.FullPart, ::logShownElements, productsAdapter))
            list.j(VisibleItemsScrollListener({ list.invalidateOutline() }, productsAdapter))
            list.j(impressionAdapter)
            list.clipToOutline = true
        }
        productsAdapter.o(AdapterChangeObserver {
            binding.list.invalidateOutline()
            scrollToMedicalKits()
        })

        binding.refreshview.setOnRefreshListener {
            viewModel.load(true)
        }
    }

    override fun onBindingReady(binding: ScreenBinding, savedInstanceState: Bundle?) {
        viewModel.order.observe(viewLifecycleOwner) { order ->
            binding.deliveriesAction.isVisible = order != null
        }
        viewModel.userCity.observe(viewLifecycleOwner) { city ->
            headersAdapter.replaceData(listOfNotNull(city))
        }
        viewModel.location.observe(viewLifecycleOwner) {
            headersAdapter.notifyDataSetChanged()
        }
        viewModel.hasUnreadFeed.observe(viewLifecycleOwner) { hasUnread ->
            setParams("hasUnread" to hasUnread)
        }
        viewModel.medicalKits.observe(viewLifecycleOwner) { medicalKitsData.replaceData(it) }
        viewModel.medicalKitsInfo.observe(viewLifecycleOwner) { orderedProductsData.replaceData(it) }
        viewModel.medicalKitsSeasonal.observe(viewLifecycleOwner) { seasonalProductsData.replaceData(it) }
        viewModel.medicalKitsDefault.observe(viewLifecycleOwner) { canBeUsefulProductsData.replaceData(it) }
        viewModel.medicalKitsSucceed.observe(viewLifecycleOwner) { usefulProductsData.replaceData(it) }
        viewModel.warnings.observe(viewLifecycleOwner) { pressListData.replaceData(it) }
        viewModel.agencies.observe(viewLifecycleOwner) { partnersData.replaceData(it) }
        viewModel.banners.observe(viewLifecycleOwner) { promotionsAdapter.replaceData(it) }
        viewModel.requestedSection.observe(viewLifecycleOwner) { section ->
            pendingSection = section
            scrollToMedicalKits()
        }
        viewModel.isRefreshing.observe(viewLifecycleOwner) { refreshing ->
            this.binding.refreshview.isRefreshing = refreshing
        }
        viewModel.products.observe(viewLifecycleOwner, productsAdapter::replaceData)

        medicalKitsData.o(SectionDataObserver(this, HomeSection.MedicalKits))
        usefulProductsData.o(SectionDataObserver(this, HomeSection.UsefulProducts))
        orderedProductsData.o(SectionDataObserver(this, HomeSection.OrderedProducts))
        seasonalProductsData.o(SectionDataObserver(this, HomeSection.SeasonalProducts))
        canBeUsefulProductsData.o(SectionDataObserver(this, HomeSection.CanBeUsefulProducts))
        pressListData.o(SectionDataObserver(this, HomeSection.PressList))
        partnersData.o(SectionDataObserver(this, HomeSection.Partners))
        promotionsAdapter.o(SectionDataObserver(this, HomeSection.Promotions))
        headersAdapter.o(SectionDataObserver(this, HomeSection.Headers))

        val model = viewModel
        val show: (AnnounceId) -> Unit = ::showAnnouncement
        model.announcement.observe(viewLifecycleOwner) { id ->
            if (id != null) {
                model.onAnnouncementShown()
                show(id)
            }
        }
    }

    private fun logShownElements(items: List<HomeItem>) {
        viewModel.logShownElements(items)
    }

    private fun showAnnouncement(id: AnnounceId) {
        navigateTo(TargetScreen.announcement(id), null)
    }

    override fun navigateTo(screen: TargetScreen, onResume: Boolean?) {
        App.data.onHomeLeft()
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
            tracker.requireAdapter().recyclerView?.j0(tracker.listener)
        }
        itemDecoration.detach()
        hideKeyboard(this)
    }

    override fun onResume() {
        super.onResume()
        launchUiJob(screenScope) {
            viewModel.checkPreferences()
        }
        feedBannerAdapter.attach(productsAdapter)
        val tracker = scrollTracker
        val adapter = productsAdapter
        val listener = tracker.listener
        tracker.adapter = adapter
        val recyclerView = adapter.recyclerView
        if (recyclerView != null) {
            recyclerView.j0(listener)
            recyclerView.j(listener)
            tracker.checkVisibleItems()
        }
        tracker.resume()
        itemDecoration.attach(productsAdapter)
        productsAdapter.notifyItemRangeChanged(0, productsAdapter.items.size)
        binding.search.addTextChangedListener(searchTextWatcher)
    }

    override fun onStart() {
        super.onStart()
        val model = viewModel
        launchJob(model.scope) {
            model.refreshState()
        }
        if (model.order.isInitialized) {
            model.reload()
        } else {
            model.load(true)
        }
        App.analytics.logScreen(activity, "\u0413\u043b\u0430\u0432\u043d\u0430\u044f")
    }

    override fun onBindingScrollToTop() {
        binding.list.n0(0)
    }

    companion object {

        @JvmStatic
        fun showAnimatedDrawable(view: ImageView, drawable: Drawable?) {
            view.isVisible = drawable != null
            view.setImageDrawable(drawable)
            (drawable as? Animatable)?.start()
            (drawable as? LayerDrawable)?.run {
                for (i in 0 until numberOfLayers) {
                    (getDrawable(i) as? Animatable)?.start()
                }
            }
        }
    }
}
