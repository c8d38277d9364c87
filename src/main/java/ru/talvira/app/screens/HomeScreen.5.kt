/*
 * Home tab screen that shows its content as blocks in one grid list fed by the main adapter, with
 * a menu, a kits carousel, an orders list and product carousels held in their own adapters.
 * Content comes from reloadContent, which reuses cachedItems unless forced and otherwise loads
 * sections in a background task before clearing the loading state. The search controller is
 * attached in onAttach and paused and resumed with the screen. The three binders are bound to the
 * main adapter in onResume and unbound in onPause. Order-counter and reminder callbacks update the
 * blocks or the menu in place.
 */
package ru.talvira.app.screens

import adapters.BindingHolder
import adapters.ItemsAdapter
import adapters.createScrollListener
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import binders.CartBinder
import binders.ItemsBinder
import bindings.FragmentHomeBinding
import bindings.ItemMedicalKitBinding
import bindings.ItemOrderBinding
import bindings.ItemSpaceBinding
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import images.loadIcon
import images.loadImage
import listeners.OrderCountersListener
import listeners.RemindersListener
import model.CartAction
import model.ListItem
import presenters.ProductListPresenter
import res.Colors
import res.Icons
import ru.talvira.api.model.ApiKitSummary
import ru.talvira.api.model.ApiOrder
import ru.talvira.api.model.ApiOrderCounters
import ru.talvira.api.model.ApiPromotionSummary
import ru.talvira.api.model.ApiUserCartResponse
import ru.talvira.api.model.ProductSummary
import ru.talvira.app.screens.catalog.HomeProductDetailScreen
import ru.talvira.app.screens.catalog.MedicalKitDetailScreen
import ru.talvira.app.screens.chat.ChatDisabledBottomSheet
import ru.talvira.app.screens.menu.FAQScreen
import ru.talvira.app.screens.profile.OrderListScreen
import ru.talvira.app.screens.search.AQueryableScreen
import ru.talvira.app.screens.search.HomeSearchScreen
import searchbar.SearchController
import searchbar.bindToolbar
import tabs.Tab
import util.AmountFormatter
import util.applyTopInset
import util.dp
import util.hideKeyboard

class HomeScreen : AHomeScreen<FragmentHomeBinding>(), OrderCountersListener, RemindersListener {
    /**
     * Reset to 0 by refresh before every forced reload.
     */
    @Volatile
    private var ordersCount: Int = 0

    @Volatile
    private var activeTab: Int = 0

    /**
     * When non-null, a non-forced reloadContent submits this list directly and skips loading.
     */
    private var cachedItems: List<Any>? = null

    override val tab: Tab = Tab.Home

    private val eventsBinder: ItemsBinder
    private val cartBinder: CartBinder
    private val favoriteBinder: ItemsBinder
    private val adapter: ItemsAdapter
    private val productsAdapter: ItemsAdapter
    private val mightNeedAdapter: ItemsAdapter
    private val favoritesAdapter: ItemsAdapter
    private val viewedAdapter: ItemsAdapter
    private val menuAdapter: ItemsAdapter
    private val kitsAdapter: ItemsAdapter
    private val searchController: SearchController

    /**
     * Gets the same margins as DefaultSpacingItem: 8dp above and 16dp below.
     */
    private data class BannerReferralBlock(val text: CharSequence) : ItemSpacing {
        override val topMargin: Int = dp(8)
        override val bottomMargin: Int = dp(16)
    }

    /**
     * Every item in the main adapter must implement this, because both the span lookup and the
     * item decoration cast items to it and would throw a ClassCastException on any other type.
     */
    private interface ItemSpacing {
        val topMargin: Int
        val bottomMargin: Int
    }

    /**
     * onRemindersCountChanged finds the reminder menu entry by this name, so the literal "Reminder
     * list" must stay the same in both places.
     */
    interface NamedItem {
        val name: String
    }

    private data class MoreItem(val onClick: () -> Unit) : ListItem

    private data class PromotionItem(val promotion: ApiPromotionSummary) : ListItem

    private class DefaultSpacingItem : ItemSpacing {
        override val topMargin: Int = dp(8)
        override val bottomMargin: Int = dp(16)
    }

    /**
     * Despite its name, this uses 8dp above and 8dp below, so its bottom margin is smaller than
     * DefaultSpacingItem's 16dp.
     */
    private class LargeSpacingItem : ItemSpacing {
        override val topMargin: Int = dp(8)
        override val bottomMargin: Int = dp(8)
    }

    /**
     * With a cache and no force, this submits the cache and calls onDone synchronously. Otherwise
     * the completion block runs after the load without checking its result, so setLoading(false)
     * and onDone happen even when loadHomeSectionsFor returns false.
     */
    private fun reloadContent(force: Boolean = false, onDone: () -> Unit = {}) {
        // The screen is tracked on every call, including when the cached path is taken.
        analytics.trackScreen(activity, "Главная")
        val items = cachedItems
        if (items != null && !force) {
            adapter.submit(items)
            setLoading(false)
            onDone()
            return
        }
        launchWithCompletion({
            if (loadHomeSectionsFor()) {
                cachedItems?.let { adapter.submit(it) }
            }
        }) { _ ->
            pendingAnnouncement?.let { showAnnounceFor(it) }
            setLoading(false)
            onDone()
        }
    }

    /**
     * Each kit row gets a center crop followed by 16dp rounded corners, and rows are identified by
     * summary.id. Tapping a row logs "Kit tap" with the kit title and then opens the kit's detail
     * screen.
     */
    private fun createKitsAdapter(): ItemsAdapter = ItemsAdapter(
        BindingHolder.SimpleDelegate(
            ItemMedicalKitBinding::inflate,
            ItemMedicalKitBinding::class.java,
            { summary: ApiKitSummary -> summary.id },
        ) { binding: ItemMedicalKitBinding, _: BindingHolder, _: Int, item: ApiKitSummary ->
            binding.kitImage.loadImage(item.image, 0, 0, RequestOptions().transform(CenterCrop(), RoundedCorners(dp(16))))
            binding.medicalKitIcon.loadIcon(item.icon, 0)
            binding.kitTitle.text = item.title
            binding.root.setOnClickListener {
                trackEvent("Kit tap", "name" to item.title)
                openScreen(MedicalKitDetailScreen().withKit(item))
            }
        }
    )

    /**
     * Order depends on authorization. Signed-out users get FAQ, discount cards, reminders, chat,
     * then a promocode banner if a promo code is active. Signed-in users get orders, discount
     * cards, reminders, share promocode if counters exist, ordered products, chat, and FAQ last
     * with the profile icon.
     */
    private fun buildMenuItems() {
        val list = ArrayList<NamedItem>()
        val authorized = userState.isAuthorized
        if (!authorized) {
            list.add(EntryPointHeader("FAQ", mapOf(analytics.screenParam()), Icons.faq, Colors.faq) { openScreen(FAQScreen()) })
        }
        if (authorized) {
            list.add(EntryPointHeader("Orders", icon = Icons.orders, color = Colors.orders, counter = 0) { openScreen(OrderListScreen()) })
        }
        list.add(EntryPointHeader("Discount card list", mapOf(analytics.screenParam()), Icons.discountCards, Colors.discountCards) { openLoyaltyCards(authorized, this) })
        // The badge starts from userState.remindersCount, and onRemindersCountChanged later
        // replaces it.
        list.add(EntryPointHeader("Reminder list", mapOf(analytics.screenParam()), Icons.reminders, Colors.reminders, userState.remindersCount, Colors.badge) { openReminders(this, authorized) })
        if (authorized) {
            val counters = userState.discountCounters
            if (counters != null) {
                list.add(PressItem("Share promocode", mapOf("source" to "square card invite friend", analytics.screenParam()), Icons.sharePromocode, AmountFormatter.format(counters.referralBonuses, true)) { openSharePromoCode(this) })
            }
            list.add(EntryPointHeader("Ordered products", icon = Icons.orderedProducts, color = Colors.orderedProducts) { openOrderedProducts(this) })
        }
        list.add(EntryPointHeader("Chat", mapOf(analytics.screenParam()), Icons.chat, Colors.chat) { goToChat(this) })
        if (!authorized) {
            val code = userState.activePromoCode
            if (code != null) {
                // The discount is negated before formatting; for example, a discount of 300 is
                // passed to the formatter as -300.
                list.add(PressItem("Promocode banner", mapOf(analytics.screenParam()), Icons.promocode, AmountFormatter.format(-code.discount, true)) { openPromoCode(this, code) })
            }
        }
        if (authorized) {
            list.add(EntryPointHeader("FAQ", mapOf(analytics.screenParam()), Icons.faqProfile, Colors.faq) { openFaq(this) })
        }
        menuAdapter.submit(list)
    }

    /**
     * Binding is delegated to bindOrder, and rows are identified through orderIdOf.
     */
    private fun createOrdersAdapter(): ItemsAdapter = ItemsAdapter(
        BindingHolder.SimpleDelegate(
            ItemOrderBinding::inflate,
            ItemOrderBinding::class.java,
            { order: ApiOrder -> orderIdOf(order) },
        ) { binding: ItemOrderBinding, holder: BindingHolder, position: Int, order: ApiOrder ->
            bindOrder(this, binding, holder, position, order)
        }
    )

    /**
     * A reload is triggered only when the main list has no items.
     */
    override fun onTabReselected() {
        binding.list.x1(0)
        if (adapter.items.isEmpty()) {
            refresh()
        }
    }

    override fun createProductsPresenter(): ProductListPresenter =
        ProductListPresenter(this, this::openProduct, this::addToCart, this::toggleFavorite)

    override fun createDetailScreen(): HomeProductDetailScreen = HomeProductDetailScreen()

    /**
     * Home is marked as not visible before navigation proceeds.
     */
    override fun navigate(target: AppScreen, skipMe: Boolean?) {
        userState.setHomeVisible(false)
        super.navigate(target, skipMe)
    }

    /**
     * Another HomeScreen counts as the same only when it carries no pending query, so a home
     * screen opened with a query is treated as a separate screen.
     */
    override fun isSameAs(other: AScreen): Boolean = other is HomeScreen && other.pendingQuery.isBlank()

    /**
     * Setup order matters: the list and its decoration are ready before reloadContent can submit
     * items. The loading state is set first, and a pending query starts a search only after the
     * reload begins.
     */
    override fun FragmentHomeBinding.initViews(inflater: LayoutInflater) {
        val root = appBar.root
        root.applyTopInset(topInset)
        val settings = webView.settings
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = false
        settings.builtInZoomControls = false
        searchController.bindToolbar(appBar.searchToolbar)
        header.root.background = null
        // Two spans, but the lookup always returns 2, so each block occupies a full row.
        val manager = GridLayoutManager(list.context, 2, RecyclerView.VERTICAL, false)
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // every block takes the whole row
                adapter.items[position] as ItemSpacing
                return 2
            }
        }
        list.layoutManager = manager
        list.itemAnimator = null
        list.adapter = adapter
        list.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.l0(view)
                // Item margins become vertical offsets, so two consecutive DefaultSpacingItem
                // blocks sit 16dp + 8dp = 24dp apart.
                val item = adapter.items[position] as ItemSpacing
                outRect.set(0, item.topMargin, 0, item.bottomMargin)
            }
        })
        list.n(adapter.createScrollListener(callback = this@HomeScreen::onListScrolled))
        swipeRefresh.setOnRefreshListener { refreshHome(this@HomeScreen, swipeRefresh) }
        setLoading(true)
        reloadContent()
        val query = pendingQuery
        if (!query.isBlank()) {
            startSearch(query, true)
        }
        // The flag is cleared before the sheet is shown, so each pending notice is shown only
        // once.
        if (chatDisabledPending) {
            chatDisabledPending = false
            showSheet(ChatDisabledBottomSheet())
        }
    }

    override fun onProductClick(item: ProductSummary) {
        hideKeyboard()
    }

    /**
     * All four product carousels are refreshed so their rows reflect the new cart, and then the
     * action is forwarded to the search controller.
     */
    override fun onCartUpdated(info: ApiUserCartResponse?, action: CartAction) {
        productsAdapter.refreshItems()
        mightNeedAdapter.refreshItems()
        favoritesAdapter.refreshItems()
        viewedAdapter.refreshItems()
        searchController.onCartAction(action)
    }

    /**
     * force = true bypasses cachedItems and always reloads from the network path.
     */
    override fun refresh() {
        ordersCount = 0
        setLoading(true)
        reloadContent(force = true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        searchController.attach(this)
    }

    /**
     * These unbind calls mirror the bind calls in onResume; keep both lists in step so no binder
     * stays attached to the adapter while paused.
     */
    override fun onPause() {
        super.onPause()
        searchController.pause()
        eventsBinder.unbind()
        cartBinder.unbind()
        favoriteBinder.unbind()
        hideKeyboard()
    }

    /**
     * On each resume, the configured web URL is reloaded, the binders are reattached, the partners
     * section is loaded in a task, and the home blocks are reloaded.
     */
    override fun onResume() {
        super.onResume()
        searchController.resume()
        val url = appConfig.homeWebUrl
        if (url != null) {
            binding.webView.loadUrl(url)
        }
        eventsBinder.bind(adapter)
        cartBinder.bind(adapter)
        favoriteBinder.bind(adapter)
        val adapter = adapter
        adapter.B(0, adapter.items.size)
        launchTask { loadPartnersSectionFor() }
        loadHomeBlocks()
    }

    /**
     * Any change in order counters triggers a full reload of the home blocks.
     */
    override fun onOrderCountersChanged(ordersCount: ApiOrderCounters) {
        loadHomeBlocks()
    }

    /**
     * Only the reminder entry is replaced, via withCounter, and the list is resubmitted only if
     * that entry was found. For example, active = 3 gives that header a counter of 3. If the menu
     * has no such entry yet, nothing is submitted.
     */
    override fun onRemindersCountChanged(active: Int) {
        var changed = false
        val list = menuAdapter.items.map { item ->
            if (item is EntryPointHeader && item.name == "Reminder list") {
                changed = true
                item.withCounter(active)
            } else {
                item
            }
        }
        if (changed) {
            menuAdapter.submit(list)
        }
    }

    companion object {
        // spacer rows have nothing to bind
        private fun bindSpacing(binding: ItemSpaceBinding, holder: BindingHolder, position: Int, item: LargeSpacingItem) = Unit

        /**
         * Returns a new HomeSearchScreen on each call.
         */
        private fun createSearchScreen(): AQueryableScreen = HomeSearchScreen()
    }
}
