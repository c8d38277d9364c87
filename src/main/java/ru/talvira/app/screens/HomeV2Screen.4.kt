/*
 * Shows the home page as one vertical grid whose rows are blocks, several of which wrap their own
 * horizontal adapters of products, kits, press links, partners, promotions and headers.
 * initializeLayout wires the views, a WebView and click handlers, and observes the view model's
 * screen state, cart context and fourteen home lists. Each nested adapter gets a
 * ListChangeTracker, so a change in its data makes the outer advertsAdapter rebind only the
 * HorizontalListBlock with the matching ListSource. Cart updates rebind the four product lists,
 * and announcements arrive as a Flow collected in lifecycleScope.
 */
package ru.talvira.app.screens

import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.talvira.api.model.ApiAnnounce
import ru.talvira.api.model.ApiProductSummary
import ru.talvira.api.model.ApiReadingLink
import ru.talvira.api.model.ApiUserCartResponse
import ru.talvira.api.model.ProductPrice
import ru.talvira.api.model.ProductSummary
import ru.talvira.app.databinding.ItemHomeScreenV2MainProductBinding
import ru.talvira.app.databinding.ItemHomeScreenV2MainProductMoreBinding
import ru.talvira.app.databinding.ItemPressBinding
import ru.talvira.app.databinding.ScreenHomeV2Binding
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.BotMenuItem
import ru.talvira.app.model.view.CartAction
import ru.talvira.app.model.view.Item
import ru.talvira.app.model.view.ProductItem
import ru.talvira.app.screens.chat.ChatDisabledBottomSheet
import ru.talvira.app.ui.OutlinePresets
import ru.talvira.app.utils.applyInsets
import ru.talvira.app.utils.formatPriceRange
import ru.talvira.app.utils.hideKeyboard
import ru.talvira.app.utils.isFavorite
import ru.talvira.app.utils.isLoggingEnabled
import ru.talvira.app.utils.adapters.AListRecyclerViewAdapter
import ru.talvira.app.utils.adapters.ASimpleDataChangeTracker
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter
import ru.talvira.app.utils.adapters.ListHolderRecyclerViewAdapter
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter
import ru.talvira.app.utils.adapters.TrackVisibleItems
import ru.talvira.app.utils.adapters.trackScroll
import ru.talvira.app.utils.adapters.trackVisibleItems

class HomeV2Screen : AHomeScreen<ScreenHomeV2Binding>(), IOrderCountsAware, IRemindersAware {

    @Volatile
    private var loadCount = 0

    override val botMenuItem: BotMenuItem = BotMenuItem.Home

    /**
     * Outer adapter of mainContent; every item it holds is cast to Block by the span lookup, so
     * anything else added here throws ClassCastException during layout.
     */
    private val advertsAdapter: AListRecyclerViewAdapter<Block>
    private val medicalKitsAdapter: ListRecyclerViewAdapter<*>
    /**
     * The nested adapters below are matched by equality in trackScrollByAdapter, so the instances
     * handed to the outer scroll tracker must be these same fields for their scrolls to be logged.
     */
    private val usefulForYouAdapter: ListHolderRecyclerViewAdapter<Item>
    private val orderedProductsAdapter: ListHolderRecyclerViewAdapter<Item>
    private val seasonalProductsAdapter: ListHolderRecyclerViewAdapter<Item>
    private val canBeUsefulProductsAdapter: ListHolderRecyclerViewAdapter<Item>
    private val pressListAdapter: ListRecyclerViewAdapter<*>
    private val partnersAdapter: ListRecyclerViewAdapter<*>
    private val promotionsAdapter: ListHolderRecyclerViewAdapter<*>
    private val headersAdapter: ListHolderRecyclerViewAdapter<*>

    /**
     * Ids of announces already popped up by this screen instance; together with the viewed ids
     * kept in app data it stops a second popup for the same announce, and onReload does not clear
     * it.
     */
    private var shownAnnounceIds = HashSet<Long>()

    /**
     * Marker type for the rows of advertsAdapter; carries no members and exists only so the outer
     * list and its span lookup have a common type.
     */
    private interface Block

    companion object

    // Refreshes the horizontal list block that shows the data of the given source.
    private inner class ListChangeTracker(
        private val source: ListSource
    ) : ASimpleDataChangeTracker<Item>() {

        /**
         * Posting puts the notify on mainContent's message queue instead of running it while the
         * nested adapter is still dispatching its own change; the predicate keeps the rebind
         * narrow, e.g. a change in seasonalProductsAdapter rebinds only the block whose source is
         * SeasonalProducts.
         */
        override fun onDataChanged() {
            getBinding().mainContent.post {
                advertsAdapter.notifyItemsChanged {
                    it is HorizontalListBlock && it.source == source
                }
            }
        }
    }

    /**
     * Keys that tie each nested adapter to its block; initializeLayout registers one tracker per
     * value, nine in all.
     */
    private enum class ListSource {
        Headers,
        UsefulProducts,
        CanBeUsefulProducts,
        MedicalKits,
        Partners,
        Promotions,
        PressList,
        OrderedProducts,
        SeasonalProducts
    }

    /**
     * Adapters not listed here, such as headersAdapter, log nothing; for medicalKitsAdapter the
     * event recorded is a kit view rather than a scroll.
     */
    private fun trackScrollByAdapter(adapter: CommonRecyclerViewAdapter<*, *>) {
        when (adapter) {
            medicalKitsAdapter -> logEvent("Kit view")

            orderedProductsAdapter -> logEvent("Ordered products scroll")
            seasonalProductsAdapter -> logEvent("Seasonal products scroll")
            usefulForYouAdapter -> logEvent("UsefulProducts products scroll")
            canBeUsefulProductsAdapter -> logEvent("MightNeeding products scroll")

            partnersAdapter -> logEvent("Partners scroll")
            promotionsAdapter -> logEvent("Promotions scroll")

            pressListAdapter -> logEvent("PressList scroll")
        }
    }

    /**
     * Runs inside screen.run so the image helper, logging and openUrl resolve on the screen; a tap
     * logs the link under "link" first and then opens the same url.
     */
    private fun bindPressItem(screen: HomeV2Screen, binding: ItemPressBinding, adapter: CommonRecyclerViewAdapter<*, *>, i: Int, item: ApiReadingLink) = screen.run {
        getImageHelper().loadImage(binding.pressImage, item.image)
        binding.pressDescription.text = item.description
        binding.root.setOnClickListener {
            logEventWithParams("Source tap", "link" to item.url)
            openUrl(item.url)
        }
    }

    /**
     * Paging is left entirely to the view model; this screen only forwards the request.
     */
    private fun loadMore() {
        getViewModel().loadMore()
    }

    /**
     * The popup opens only when isWindowActive() returns false, the announcement and its announce
     * are both present, and the id is neither in app data nor in shownAnnounceIds. The id is added
     * before the sheet is built, so if the Flow emits announce 7 twice, the first emission shows
     * it and the second is skipped.
     */
    private fun showAnnouncement(announcement: AnnounceV2BottomSheet.Announcement?) {
        if (!isWindowActive() && announcement != null) {
            val announce: ApiAnnounce? = announcement.announce
            if (announce != null) {
                val announceId = announce.announceId
                if (!getAppData().getViewedAnnounceIds().contains(announceId) && !shownAnnounceIds.contains(announceId)) {
                    shownAnnounceIds.add(announceId)
                    logEventWithParams("announce popup view", "announce_id" to announceId)
                    showBottomSheet(AnnounceV2BottomSheet(this, announcement))
                }
            }
        }
    }

    /**
     * Builds a two-type adapter: ProductItem cards keyed by productId and a trailing MoreItem tile
     * whose key selector is null. The eventParams and elevation given here are captured once and
     * passed to every bind, so each list keeps its own analytics parameters and card elevation.
     */
    private fun buildProductsAdapter(eventParams: Array<Pair<String, Any?>>, elevation: Float = 0f): ListHolderRecyclerViewAdapter<Item> {
        return ListHolderRecyclerViewAdapter(
            CommonRecyclerViewAdapter.Presenter<Item, ItemHomeScreenV2MainProductBinding, ProductItem>(
                ItemHomeScreenV2MainProductBinding::inflate,
                ItemHomeScreenV2MainProductBinding::class.java,
                { value.productId },
                { adapter, i, itemData ->
                    bindProductCard(this@HomeV2Screen, elevation, eventParams, this, adapter, i, itemData)
                }
            ),
            CommonRecyclerViewAdapter.Presenter<Item, ItemHomeScreenV2MainProductMoreBinding, MoreItem>(
                ItemHomeScreenV2MainProductMoreBinding::inflate,
                ItemHomeScreenV2MainProductMoreBinding::class.java,
                null,
                { adapter, i, item ->
                    bindMoreItem(elevation, this, adapter, i, item)
                }
            )
        )
    }

    private fun showMainContent(
        binding: ScreenHomeV2Binding,
        state: ScreenState.Content
    ) {
        // Only the top padding changes, using the shift that leaves room for the cart when the
        // content is not authorized; left, right and bottom paddings are copied back unchanged.
        binding.mainContent.setPadding(
            binding.mainContent.paddingLeft,
            if (state.authorizedContent) ListAppearance.listPaddingTop else ListAppearance.listPaddingTopWithCartShift,
            binding.mainContent.paddingRight,
            binding.mainContent.paddingBottom
        )
        binding.placeholder.root.visibility = View.GONE
        binding.mainContent.visibility = View.VISIBLE
        // Stops the pull-to-refresh spinner once content is shown; showPlaceholder does not touch
        // it.
        binding.swipeRefreshLayout.isRefreshing = false
    }

    private fun showPlaceholder(binding: ScreenHomeV2Binding) {
        binding.placeholder.root.visibility = View.VISIBLE
        binding.mainContent.visibility = View.GONE
    }

    /**
     * Rebinds in place only the entries of the four product lists that belong to the given
     * product, without replacing any list.
     */
    private fun filterAdaptersByProduct(productId: Long) {
        usefulForYouAdapter.notifyItemsChanged { it is ProductItem && it.value.productId == productId }
        orderedProductsAdapter.notifyItemsChanged { isProductItemWithId(productId, it) }
        seasonalProductsAdapter.notifyItemsChanged { isProductItemOf(productId, it) }
        canBeUsefulProductsAdapter.notifyItemsChanged { isProductItemWith(productId, it) }
    }

    /**
     * Binds one product card; since views are recycled, every field, listener and elevation is set
     * again on each bind instead of only once.
     */
    private fun bindProductCard(
        screen: HomeV2Screen,
        elevation: Float,
        eventParams: Array<Pair<String, Any?>>,
        binding: ItemHomeScreenV2MainProductBinding,
        adapter: CommonRecyclerViewAdapter<*, *>,
        i: Int,
        item: ProductItem
    ) = screen.run {
        val data: ApiProductSummary = item.value

        binding.productTitle.text = data.title
        getImageHelper().loadProductImage(binding.productImage, data)
        binding.productImage.clipToOutline = true
        // Below API 33 the image outline comes from OutlinePresets so clipToOutline has a shape to
        // clip to; from API 33 on, the provider the view already has is left as is.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            binding.productImage.outlineProvider = OutlinePresets.imageOutline
        }
        binding.root.setOnClickListener {
            onProductClick(eventParams, data, it)
        }

        val pricing: ProductPrice = getAppData().getPriceProvider().getPrice(data)
        val price: TextView = binding.productPrice
        val lastPrice = data.lastPrice
        // Price choice: a provider range with maxPrice above 0 wins; otherwise a positive
        // lastPrice is shown as a one-value range, e.g. maxPrice 0 and lastPrice 150 give
        // formatPriceRange(150, 150); otherwise the text is INVISIBLE, which still keeps its space
        // so cards stay the same height.
        if (pricing.maxPrice > 0f) {
            price.visibility = View.VISIBLE
            price.text = price.context.formatPriceRange(pricing.minPrice, pricing.maxPrice)
        } else if (lastPrice != null && lastPrice > 0f) {
            price.visibility = View.VISIBLE
            price.text = price.context.formatPriceRange(lastPrice, lastPrice)
        } else {
            price.visibility = View.INVISIBLE
        }
        binding.favoriteButton.apply {
            // Favorite state is read from app data on each bind so a recycled card never keeps the
            // previous product's state.
            isActivated = data.isFavorite(getAppData())
            setOnClickListener {
                onFavoriteClick(data, eventParams, this, it)
            }
        }
        binding.root.elevation = elevation
    }

    override fun beforeProductClick(item: ProductSummary) {
        hideKeyboard()
    }

    override fun buildProductDetailScreen(productId: Long): TargetScreen.ProductDetails {
        return TargetScreen.ProductDetails(ScreenGroup.Home, productId)
    }

    /**
     * Both the cart response and the action are ignored; every item of the four product lists is
     * rebound whatever changed.
     */
    override fun onCartUpdated(info: ApiUserCartResponse?, action: CartAction) {
        usefulForYouAdapter.refreshAll()
        orderedProductsAdapter.refreshAll()
        seasonalProductsAdapter.refreshAll()
        canBeUsefulProductsAdapter.refreshAll()
    }

    /**
     * Resets the counter first, then starts a full reload in the view model.
     */
    override fun onReload() {
        loadCount = 0
        getViewModel().reload()
    }

    override fun ScreenHomeV2Binding.initializeLayout(inflater: LayoutInflater) {
        screenContent.applyInsets(getInsetsConfig())
        // JavaScript is on but may not open windows by itself, and images are not fetched
        // automatically.
        webView.settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = false
            builtInZoomControls = false
            loadsImagesAutomatically = false
        }
        webView.webViewClient = object : WebViewClient() {
            // Every resource request is logged when logging is enabled; returning null lets the
            // WebView load the request itself.
            override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
                if (isLoggingEnabled()) {
                    Log.d(getLogTag(), "Intercepted URL: ${request.url}")
                }
                return null
            }
        }
        getViewModel().getCartContextState().observe(this@HomeV2Screen) { state ->
            applyCartContext(this@initializeLayout, state)
        }
        primaryActionButton.setOnClickListener { onPrimaryActionClick(it) }
        secondaryActionButton.setOnClickListener { onSecondaryActionClick(it) }
        // With focus disabled, a tap reaches the click listener instead of focusing the field and
        // raising the keyboard.
        searchInput.isFocusable = false
        searchInput.setOnFocusChangeListener { view, hasFocus -> onSearchFocusChange(view, hasFocus) }
        searchInput.setOnClickListener { onSearchClick(it) }
        leftButton.setOnClickListener { onLeftButtonClick(it) }
        rightButton.setOnClickListener { onRightButtonClick(it) }
        placeholder.root.background = null
        mainContent.apply {
            // Two spans, vertical; because getSpanSize always returns 2, each block fills one
            // whole row.
            val manager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Every block takes the full width of the grid.
                override fun getSpanSize(position: Int): Int {
                    val block = advertsAdapter.getItems()[position] as Block
                    return 2
                }
            }
            layoutManager = manager
            // No item animator, so the partial rebinds from the trackers redraw blocks without
            // change animations.
            itemAnimator = null
            adapter = advertsAdapter
            outlineProvider = OutlinePresets.listOutline
            // The tracker reports which nested adapter was scrolled, and trackScrollByAdapter
            // turns that into an analytics event.
            addOnScrollListener(advertsAdapter.trackScroll(this@HomeV2Screen::trackScrollByAdapter))
            // Reports the blocks visible under the PartPart range to onVisibleBlocksChanged
            // together with this list view.
            addOnScrollListener(advertsAdapter.trackVisibleItems(TrackVisibleItems.Range.PartPart) { list ->
                onVisibleBlocksChanged(this, list)
            })
            clipToOutline = true
        }
        swipeRefreshLayout.setOnRefreshListener { onRefresh() }
        // The flag is cleared before the sheet is shown, so the chat-disabled notice appears only
        // once per time it is set.
        if (shouldShowChatDisabled()) {
            setShowChatDisabled(false)
            showBottomSheet(ChatDisabledBottomSheet())
        }
        // Screen state drives content versus placeholder through applyScreenState on this binding.
        getViewModel().getScreenState().observe(this@HomeV2Screen) { state ->
            applyScreenState(this@initializeLayout, state)
        }
        // Each of the fourteen home lists from the view model has its own handler; they are
        // observed with this screen as lifecycle owner.
        getViewModel().getFirstHomeList().observe(this@HomeV2Screen) { list -> onFirstHomeListChanged(list) }
        getViewModel().getSecondHomeList().observe(this@HomeV2Screen) { list -> onSecondHomeListChanged(list) }
        getViewModel().getThirdHomeList().observe(this@HomeV2Screen) { list -> onThirdHomeListChanged(list) }
        getViewModel().getFourthHomeList().observe(this@HomeV2Screen) { list -> onFourthHomeListChanged(list) }
        getViewModel().getFifthHomeList().observe(this@HomeV2Screen) { list -> onFifthHomeListChanged(list) }
        getViewModel().getSixthHomeList().observe(this@HomeV2Screen) { list -> onSixthHomeListChanged(list) }
        getViewModel().getSeventhHomeList().observe(this@HomeV2Screen) { list -> onSeventhHomeListChanged(list) }
        getViewModel().getEighthHomeList().observe(this@HomeV2Screen) { list -> onEighthHomeListChanged(list) }
        getViewModel().getNinthHomeList().observe(this@HomeV2Screen) { list -> onNinthHomeListChanged(list) }
        getViewModel().getTenthHomeList().observe(this@HomeV2Screen) { list -> onTenthHomeListChanged(list) }
        getViewModel().getEleventhHomeList().observe(this@HomeV2Screen) { list -> onEleventhHomeListChanged(list) }
        getViewModel().getTwelfthHomeList().observe(this@HomeV2Screen) { list -> onTwelfthHomeListChanged(list) }
        getViewModel().getThirteenthHomeList().observe(this@HomeV2Screen) { list -> onThirteenthHomeListChanged(list) }
        getViewModel().getFourteenthHomeList().observe(this@HomeV2Screen) { list -> onFourteenthHomeListChanged(list) }
        // Registered after the observers; each tracker carries the ListSource that names the block
        // its adapter feeds.
        medicalKitsAdapter.addDataChangeTracker(ListChangeTracker(ListSource.MedicalKits))
        usefulForYouAdapter.addDataChangeTracker(ListChangeTracker(ListSource.UsefulProducts))
        orderedProductsAdapter.addDataChangeTracker(ListChangeTracker(ListSource.OrderedProducts))
        seasonalProductsAdapter.addDataChangeTracker(ListChangeTracker(ListSource.SeasonalProducts))
        canBeUsefulProductsAdapter.addDataChangeTracker(ListChangeTracker(ListSource.CanBeUsefulProducts))
        pressListAdapter.addDataChangeTracker(ListChangeTracker(ListSource.PressList))
        partnersAdapter.addDataChangeTracker(ListChangeTracker(ListSource.Partners))
        promotionsAdapter.addDataChangeTracker(ListChangeTracker(ListSource.Promotions))
        headersAdapter.addDataChangeTracker(ListChangeTracker(ListSource.Headers))
        // Collected in lifecycleScope, so collection stops when the screen's lifecycle ends and
        // each emission goes through the checks in showAnnouncement.
        getViewModel().getAnnouncements()
            .onEach { showAnnouncement(it) }
            .launchIn(lifecycleScope)
    }
}
