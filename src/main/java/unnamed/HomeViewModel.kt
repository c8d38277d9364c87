/*
 * Builds the home screen's state from the sign-in state, the cart, profile and order-stats flows,
 * and a batch of API requests: an ordered list of content blocks, a side menu and an announce to
 * show. Each load goes through loadScreen, which hands loadData to the job launcher. loadData
 * starts every request, reads orders and discount cards, then awaits the rest, fills each
 * per-section SimpleState and publishes the finished blocks to items last. The menu and the
 * announce choice depend on fields that loadData stores (loyaltyMode, hasPromotions, referral and
 * promocode info, activeAnnounces), so they reflect the most recent completed load.
 */
package unnamed

import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import java.time.ZonedDateTime
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.talvira.api.model.ApiProductSearch
import ru.talvira.api.model.ApiProductSummary
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.api.ApiClient
import ru.talvira.app.api.lastActualVersion
import ru.talvira.app.api.toProductInfo
import ru.talvira.app.dialog.announce.AnnounceId
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.BannerType
import ru.talvira.app.model.local.PriceInfoFactory
import ru.talvira.app.utils.Format
import ru.talvira.app.utils.collectIn

class HomeViewModel : BaseScreen2(ScreenId.Home) {

    /**
     * Discount card count from the last load; buildMenuItems sends the signed-in discount entry to
     * the card type list when it is 0 and to the card list otherwise. Marked volatile because
     * loadData writes it and flow collectors read it through buildMenuItems.
     */
    @Volatile private var loyaltyMode: Int = 0
    /**
     * True when the last load returned at least one promotion; it decides whether either menu gets
     * a Promotions entry.
     */
    @Volatile private var hasPromotions: Boolean = false

    val uiState = SimpleState<Any>()
    val items = SimpleState<List<Any>>(emptyList())
    val menuItems = SimpleState<List<Any>>(emptyList())
    /**
     * The same SimpleState object as menuItems, so both names always see the same list.
     */
    val menu = menuItems
    /**
     * Holds the current orders as last passed to updateHeaders; comparing against it decides
     * whether the update banner block must be added or removed.
     */
    val headerItems = SimpleState<List<Any?>>(emptyList())

    val medicalKits = SimpleState<List<Any>>(emptyList())
    val usefulProducts = SimpleState<List<Any>>(emptyList())
    val orderedProducts = SimpleState<List<Any>>(emptyList())
    val seasonalProducts = SimpleState<List<Any>>(emptyList())
    val canBeUsefulProducts = SimpleState<List<Any>>(emptyList())
    val pressList = SimpleState<List<Any>>(emptyList())
    val partners = SimpleState<List<Any>>(emptyList())
    val promotions = SimpleState<List<Any>>(emptyList())

    val mainAdverts = SimpleState<List<Any>>(emptyList())
    val groupAdverts = SimpleState<List<Any>>(emptyList())
    val secondAdverts = SimpleState<List<Any>>(emptyList())

    private val productsFlow = screenDataFlow(ServiceLocator.data.cartFlow)
    private val scope by lazy { DebouncedJobLauncher(viewModelScope) }

    /**
     * Announce ids grouped by their order number, with null as the key for announces that have
     * none; it is replaced only when a load returns a non-null announce list.
     */
    @Volatile private var activeAnnounces: Map<Int?, List<Long>> = emptyMap()
    val announceToShow = SimpleState<AnnounceId?>()

    /**
     * The first active order, null when there is none. Set by updateHeaders, so it stays
     * uninitialized until the first load has read the orders.
     */
    val order = SimpleState<Any?>()
    /**
     * userCity and location are filled only by refreshState.
     */
    val userCity = SimpleState<String?>()
    val location = SimpleState<Long?>()
    val hasUnreadFeed = SimpleState<Boolean>()
    val changes = SimpleState<HomeChanges>()
    val requestedSection = SimpleState<ListSource?>()
    /**
     * Turned on by load when asked and turned off at the end of every completed loadData.
     */
    val isRefreshing = SimpleState<Boolean>(false)

    /**
     * Each value of this flag rebuilds uiState, hasUnreadFeed and changes in the collector below.
     */
    private val flagState = observeFlag(ServiceLocator.data, viewModelScope)

    init {
        // Order stats and profile changes rebuild the menu; cart and profile changes reload the
        // whole screen with false, so those reloads never pick an announce.
        ServiceLocator.data.lastOrderStatsFlow.collectIn(viewModelScope) { buildMenuItems() }
        ServiceLocator.data.cartFlow.collectIn(viewModelScope) { loadScreen(false) }
        ServiceLocator.data.userProfileFlow.collectIn(viewModelScope) { buildMenuItems() }
        flagState.collectIn(viewModelScope) {
            uiState.set(HomeContent(ServiceLocator.data.isLoggedIn, it))
            hasUnreadFeed.set(it)
            // The unread badge drawable is passed only while the flag is true; otherwise the badge
            // slot is null.
            changes.set(HomeChanges(
                if (it) ContextCompat.getDrawable(App.instance, R.drawable.ic_unread_badge) else null,
                null))
        }
        ServiceLocator.data.userProfileFlow.collectIn(viewModelScope) { loadScreen(false) }
        // The loading state is shown first, and the initial load passes true so that, when it
        // finishes, it may choose an announce.
        uiState.set(HomeLoading)
        loadScreen(true)
    }

    /**
     * Chooses at most one announce that has not been shown yet and puts it into announceToShow;
     * the screen is expected to display it and then call onAnnouncementShown.
     */
    fun checkAnnounceToShow() {
        val storage = ServiceLocator.data
        // Right after an app update announces are held back for a configured number of minutes,
        // otherwise they are checked at most once a day
        val needToCheck = if (storage.appSettings.apps.lastActualVersion == storage.version &&
            storage.appUpdateTime()
                ?.plusMinutes(App.instance.resources.getInteger(R.integer.announce_delay_minutes).toLong())
                ?.isAfter(ZonedDateTime.now()) == true
        ) {
            false
        } else {
            // With no time recorded, or with a time on an earlier calendar day, the check runs; an
            // announce shown earlier today blocks it.
            val lastTime = storage.lastAnnounceShowTimeline
            lastTime == null || lastTime.toLocalDate() != ZonedDateTime.now().toLocalDate()
        }
        // A pending announce is never replaced, so repeated calls on resume keep the same one
        // until onAnnouncementShown clears it.
        if (needToCheck && announceToShow.get() == null) {
            // Copied to a hash set so that each membership test below is a constant-time lookup.
            val shownAnnounces = ServiceLocator.data.shownAnnouncementIds.toHashSet()
            Log.v(screenName, "Check announce to show:\n\t-> Active announces: $activeAnnounces\n\t-> Shown announces: $shownAnnounces")

            // Drops shown ids and then drops groups left empty. For example, {1:[10,11], 2:[20],
            // null:[30]} with 10 already shown becomes {1:[11], 2:[20], null:[30]}, the priority
            // is 1 and AnnounceId(11, 1) is requested.
            val available = activeAnnounces
                .mapNotNull { (order, ids) ->
                    ids.filter { it !in shownAnnounces }
                        .takeIf { it.isNotEmpty() }
                        ?.let { order to it }
                }
                .toMap()

            // The lowest order number wins; announces without an order number come last
            val priority = available.keys.filterNotNull().minOrNull()
            val priorityIds = priority?.let { available[it] }
            val toShow: AnnounceId? = if (priority != null && priorityIds != null) {
                // A group with one id uses it directly; a group with several picks one at random,
                // so announces with the same order number take turns across checks.
                AnnounceId(if (priorityIds.size == 1) priorityIds.first() else priorityIds.random(), priority)
            } else {
                // Reached only when no numbered group is left; a random id from the unnumbered
                // group is used, or nothing when that group is empty too.
                available[null]?.let { AnnounceId(it.random(), null) }
            }

            if (toShow != null) {
                Log.v(screenName, "Request to show announce $toShow")
                announceToShow.set(toShow)
            }
        }
    }

    /**
     * Loads everything the home screen shows; showAnnounce is true only for loads started through
     * loadScreen(true). Every request is created through loadAsync before the first await below.
     */
    private suspend fun loadData(showAnnounce: Boolean) {
        val isAuthorized = ServiceLocator.data.isLoggedIn
        val mainAdvertsAsync = loadAsync { getApiService().getBanners(BannerType.AppsMainPageBanner) }
        val secondAdvertsAsync = loadAsync { getApiService().getBanners(BannerType.AppsMainPage2Banner) }
        val groupAdvertsAsync = loadAsync { getApiService().getBanners(BannerType.AppsSquareBanner) }
        val usefulProductsAsync = loadAsync { getApiService().usefulProducts() }
        val canBeUsefulAsync = loadAsync { getApiService().canBeUsefulProducts() }
        val medicalKitsAsync = loadAsync { getApiService().medicalKits() }
        val partnersAsync = loadAsync { getApiService().partners() }
        val promotionsAsync = loadAsync { getApiService().promotions(null, 0, 10) }
        val pressListAsync = loadAsync { getApiService().pressList() }
        // The promocode banner is requested only for guests and the discount counters only for
        // signed-in users, and neither is requested when discounts are disabled, so at most one of
        // the two is non-null.
        val promocodeBannerAsync = if (!ServiceLocator.features.enableDiscount || isAuthorized) null
            else loadAsync { getApiService().getPromocodeBanner() }
        val countersAsync = if (!ServiceLocator.features.enableDiscount || !isAuthorized) null
            else loadAsync { getApiService().discountCounters() }
        // Asks for page 0 with 13 results while only 12 are shown, so buildProductItems can see
        // that more exist and append its MoreItem.
        val orderedProductsAsync = if (isAuthorized) loadAsync { getApiService().search(ApiProductSearch(cityId = ServiceLocator.data.cityId, isOrdered = true), 0, 13) } else null
        val seasonalProductsAsync = loadAsync { getApiService().seasonalProducts() }
        val announcesAsync = loadAsync { getApiService().getAnnounces() }
        val bannersAsync = loadAsync { getApiService().getBanners(BannerType.AppsPromotionsBanner) }

        // Orders and the discount card count are fetched here, while the async requests above are
        // still pending; a null card list counts as 0.
        val orders = loadOrders()
        val storage = ServiceLocator.data
        val discountCardCount = if (isAuthorized) {
            withContext(Dispatchers.IO) { getApiService().getDiscountCards()?.size ?: 0 }
        } else {
            0
        }
        loyaltyMode = discountCardCount

        // Every await runs before any state changes, so a load publishes all its sections from one
        // set of results.
        val announces = announcesAsync.await()
        val promocodeBanner = promocodeBannerAsync?.await()
        val medicalKitList = medicalKitsAsync.await()
        val usefulProductList = usefulProductsAsync.await()
        val canBeUsefulList = canBeUsefulAsync.await()
        val partnerList = partnersAsync.await()
        val promotionList = promotionsAsync.await()
        val pressItems = pressListAsync.await()
        val mainAdvertList = mainAdvertsAsync.await()
        val secondAdvertList = secondAdvertsAsync.await()
        val groupAdvertList = groupAdvertsAsync.await()
        val counters = countersAsync?.await()
        val orderedProductList = orderedProductsAsync?.await()
        val seasonalProductList = seasonalProductsAsync.await()
        val banners = bannersAsync.await()

        // These are stored before buildMenuItems runs, because the menu reads the referral and
        // promocode info back from storage.
        ServiceLocator.data.lastReferralInfo = counters
        ServiceLocator.data.lastPromocodeInfo = promocodeBanner
        // Order matters: hasPromotions and the stored infos must be set before the menu is
        // rebuilt, and updateHeaders then patches the Orders count in that rebuilt menu.
        hasPromotions = !promotionList.isNullOrEmpty()
        buildMenuItems()
        updateHeaders(orders)

        // Blocks are added in display order, and each block is added only when its data is
        // non-empty.
        val blocks = ArrayList<Any>()
        // With at least one order, the update banner opens the list.
        if (!orders.isNullOrEmpty()) {
            blocks.add(UpdateBannerBlock)
        }
        // Guests get the adverts above the headers row, with a bottom-styled background and an
        // offset of 16dp (as a float) minus 6dp (in whole pixels), rounded. Signed-in users get
        // the headers row first and a fixed 36dp offset.
        if (!mainAdvertList.isNullOrEmpty()) {
            if (!isAuthorized) {
                mainAdverts.set(mainAdvertList)
                blocks.add(AdvertsBlock(AdvertsType.MainAdverts, R.drawable.bg_main_adverts_guest,
                    (dpToPxFloat(16) - dpToPx(6)).roundToInt()))
                blocks.add(HorizontalListItem(0, ListSource.Headers, BackgroundStyle.HeadersBottom))
            } else {
                blocks.add(HorizontalListItem(0, ListSource.Headers, BackgroundStyle.HeadersTop))
                mainAdverts.set(mainAdvertList)
                blocks.add(AdvertsBlock(AdvertsType.MainAdverts, R.drawable.bg_main_adverts, dpToPx(36)))
            }
        } else {
            // Without main adverts, the headers row stands alone with its single-block style.
            blocks.add(HorizontalListItem(0, ListSource.Headers, BackgroundStyle.HeadersSingle))
        }
        if (ServiceLocator.features.enableQuickActions) {
            blocks.add(QuickActionsBlock)
        }
        // The referral block also needs the storage flag, so counters alone do not show it.
        if (isAuthorized && counters != null && ServiceLocator.data.shouldShowReferralBanner) {
            blocks.add(ReferralBonusBlock(counters.referralBonuses))
        }
        if (!usefulProductList.isNullOrEmpty()) {
            usefulProducts.set(toProductItems(usefulProductList))
            blocks.add(HorizontalListItem(R.string.home_useful_products, ListSource.UsefulProducts,
                onClick = NavigateTarget("UsefulProducts tap", TargetScreen.UsefulProductList)))
        }
        if (!groupAdvertList.isNullOrEmpty()) {
            groupAdverts.set(groupAdvertList)
            blocks.add(AdvertsBlock(AdvertsType.GroupAdverts))
        }
        if (!seasonalProductList.isNullOrEmpty()) {
            seasonalProducts.set(toProductItems(seasonalProductList))
            blocks.add(HorizontalListItem(R.string.home_seasonal_products, ListSource.SeasonalProducts, BackgroundStyle.Seasonal,
                onClick = NavigateTarget("SeasonalProducts tap", TargetScreen.SeasonalProductList)))
        }
        if (!medicalKitList.isNullOrEmpty()) {
            medicalKits.set(medicalKitList)
            blocks.add(HorizontalListItem(R.string.home_medical_kits, ListSource.MedicalKits))
        }
        if (!canBeUsefulList.isNullOrEmpty()) {
            canBeUsefulProducts.set(toProductItems(canBeUsefulList))
            blocks.add(HorizontalListItem(R.string.home_can_be_useful, ListSource.CanBeUsefulProducts, BackgroundStyle.CanBeUseful,
                onClick = NavigateTarget("MightNeeding tap", TargetScreen.CanBeUsefulProductList)))
        }
        if (!secondAdvertList.isNullOrEmpty()) {
            secondAdverts.set(secondAdvertList)
            blocks.add(AdvertsBlock(AdvertsType.SecondAdverts))
        }
        // Ordered products are capped at 12 cards; with 13 results the thirteenth becomes a
        // show-more item that opens the ordered products list.
        if (!orderedProductList.isNullOrEmpty()) {
            val products = TargetScreen.OrderedProducts
            orderedProducts.set(buildProductItems(orderedProductList, 12,
                NavigateTarget("Show more tap", products, "source_block" to "ordered products")))
            blocks.add(HorizontalListItem(R.string.home_ordered_products, ListSource.OrderedProducts,
                onClick = NavigateTarget("Ordered products tap", products)))
        }
        if (!promotionList.isNullOrEmpty()) {
            // At most one promotions banner comes first, followed by every promotion.
            val promoItems = buildList<Any> {
                banners?.take(1)?.forEach { add(BannerPromoItem(it)) }
                promotionList.forEach { add(PromotionItem(it)) }
            }
            // At most nine entries, the rest is reachable through "show more"
            promotions.set(
                if (promoItems.size > 9) {
                    // With more than nine entries, only the first nine are kept and a show-more
                    // item is appended. For example, 1 banner and 10 promotions make 11 entries,
                    // which become 9 entries plus the show-more item.
                    promoItems.take(9) + ShowMorePromoItem(
                        NavigateTarget("Show more tap", TargetScreen.PromotionList, "source_block" to "promotions"))
                } else {
                    promoItems
                }
            )
            blocks.add(HorizontalListItem(R.string.home_promotions, ListSource.Promotions,
                onClick = NavigateTarget("Promotions list tap", TargetScreen.PromotionList)))
        }
        // The divider is always added, between the promotions and the partner and press blocks.
        blocks.add(DividerBlock)
        if (!partnerList.isNullOrEmpty()) {
            partners.set(partnerList)
            blocks.add(HorizontalListItem(R.string.home_partners, ListSource.Partners,
                onClick = NavigateTarget("Partner list tap", TargetScreen.PartnerList)))
        }
        if (!pressItems.isNullOrEmpty()) {
            pressList.set(pressItems)
            blocks.add(HorizontalListItem(R.string.home_press, ListSource.PressList))
        }
        // Blocks are published only once complete; only then is the refresh indicator cleared and
        // the content state set from the current flag.
        items.set(blocks)
        isRefreshing.set(false)
        uiState.set(HomeContent(isAuthorized, flagState.value))
        // When the announce request yields null, the previous activeAnnounces are kept and no
        // announce check runs.
        if (announces != null) {
            activeAnnounces = announces.groupBy({ it.orderNumber }, { it.announceId })
            if (showAnnounce) {
                checkAnnounceToShow()
            }
        }
    }

    /**
     * Returns null for guests, as distinct from an empty list for a signed-in user with no orders;
     * updateHeaders treats both as no orders.
     */
    private suspend fun loadOrders(): List<Any?>? {
        if (!ServiceLocator.data.isLoggedIn) {
            return null
        }
        return withContext(Dispatchers.IO) { getApiService().getApiCurrentOrders() }
    }

    /**
     * firstLoad is passed through as showAnnounce, so only loads started with true can choose an
     * announce.
     */
    fun loadScreen(firstLoad: Boolean) {
        scope.launch { loadData(firstLoad) }
    }

    /**
     * Pull to refresh and the first start show the refresh indicator until the blocks are built.
     */
    fun load(showRefreshing: Boolean) {
        isRefreshing.set(showRefreshing)
        loadScreen(true)
    }

    /**
     * Reloads the content without checking for an announce.
     */
    fun reload() {
        loadScreen(false)
    }

    /**
     * Re-reads the city and region, which other screens may have changed while Home was hidden.
     */
    fun refreshState() {
        val storage = ServiceLocator.data
        userCity.set(storage.selectedRegion?.title)
        location.set(storage.cityId)
    }

    /**
     * On every resume, so an announce held back by the time rule can still come up.
     */
    fun checkPreferences() {
        checkAnnounceToShow()
    }

    /**
     * The announce is handed to the screen once; clearing it keeps it from showing again when the
     * view is re-created.
     */
    fun onAnnouncementShown() {
        announceToShow.set(null)
    }

    /**
     * Logs one "Block view" event for each horizontal list among the given items, keyed by its
     * list source; other blocks are skipped.
     */
    fun logShownElements(items: List<Any>) {
        items.filterIsInstance<HorizontalListItem>().forEach {
            logEvent("Block view", "block" to it.source.name)
        }
    }

    /**
     * A section whose state has not been set yet yields an empty list.
     */
    fun adverts(type: AdvertsType): List<Any> = when (type) {
        AdvertsType.MainAdverts -> mainAdverts.get()
        AdvertsType.GroupAdverts -> groupAdverts.get()
        AdvertsType.SecondAdverts -> secondAdverts.get()
    }.orEmpty()

    /**
     * Rebuilds the side menu from storage and from the fields loadData stores. Signed-in users and
     * guests get different entries in a different order. The "Orders" titleString is how
     * updateHeaders finds the entry whose count it patches.
     */
    fun buildMenuItems() {
        val items = ArrayList<Any>().apply {
            if (ServiceLocator.data.isLoggedIn) {
                // The active count from the last order stats, or 0 when none are known;
                // updateHeaders may later replace it with the number of current orders.
                val orderCount =
                    ServiceLocator.data.lastOrderStats?.active ?: 0
                add(MenuEntry(
                    titleString = "Orders",
                    titleRes = R.string.menu_orders,
                    iconRes = R.drawable.ic_orders,
                    count = orderCount,
                    target = TargetScreen.orderListScreen,
                ))
                add(MenuEntry(
                    titleString = "Discount card list",
                    tags = emptyList(),
                    titleRes = R.string.menu_discount_cards,
                    iconRes = R.drawable.ic_discounts,
                    count = null,
                    arrowRes = R.drawable.ic_arrow_right,
                    target = if (loyaltyMode == 0) TargetScreen.LoyaltyCardTypeList else TargetScreen.LoyaltyCardList,
                ))
                val reminderCount = ServiceLocator.data.lastActiveRemindersCount
                add(MenuEntry(
                    titleString = "Reminder list",
                    titleRes = R.string.menu_reminders,
                    iconRes = R.drawable.ic_reminder,
                    count = reminderCount,
                    target = TargetScreen.ReminderList(false),
                ))
                // The referral bonus item appears only after a load has stored discount counters,
                // which happens only for signed-in users.
                ServiceLocator.data.lastReferralInfo?.let { referral ->
                    add(PromoBonusItem(Format.formatNumber(referral.referralBonuses)))
                }
                if (hasPromotions)
                    add(MenuEntry(
                        titleString = "Promotions",
                        tags = emptyList(),
                        titleRes = R.string.menu_promos,
                        iconRes = R.drawable.ic_promos,
                        count = null,
                        arrowRes = R.drawable.ic_arrow_right,
                        target = TargetScreen.PromotionList,
                    ))
                add(MenuEntry(
                    titleString = "Ordered products",
                    tags = emptyList(),
                    titleRes = R.string.menu_ordered_products,
                    iconRes = R.drawable.ic_last_orders,
                    count = null,
                    arrowRes = R.drawable.ic_arrow_right,
                    target = TargetScreen.OrderedProducts,
                ))
                add(MenuEntry(
                    titleString = "Chat",
                    tags = emptyList(),
                    titleRes = R.string.menu_chat,
                    iconRes = R.drawable.ic_chat,
                    count = null,
                    arrowRes = R.drawable.ic_arrow_right,
                    target = TargetScreen.Chat(TargetScreen.Chat.Source.Account),
                ))
                add(MenuEntry(
                    titleString = "FAQ",
                    tags = emptyList(),
                    titleRes = R.string.menu_faq,
                    iconRes = R.drawable.ic_public_questions,
                    count = null,
                    arrowRes = R.drawable.ic_arrow_right,
                    target = TargetScreen.FAQ,
                ))
            } else {
                // Guests see FAQ first, with its own title resource, and a discount entry that
                // targets a different screen.
                add(MenuEntry(
                    titleString = "FAQ",
                    tags = emptyList(),
                    titleRes = R.string.menu_faq_a,
                    iconRes = R.drawable.ic_public_questions,
                    count = null,
                    arrowRes = R.drawable.ic_arrow_right,
                    target = TargetScreen.FAQ,
                ))
                add(MenuEntry(
                    titleString = "Discount card list",
                    tags = emptyList(),
                    titleRes = R.string.menu_discount_cards,
                    iconRes = R.drawable.ic_discounts,
                    count = null,
                    arrowRes = R.drawable.ic_arrow_right,
                    target = TargetScreen.discountCardsScreen,
                ))
                add(MenuEntry(
                    titleString = "Reminder list",
                    titleRes = R.string.menu_reminders,
                    iconRes = R.drawable.ic_reminder,
                    count = ServiceLocator.data.lastActiveRemindersCount,
                    target = TargetScreen.ReminderList(false),
                ))
                if (hasPromotions)
                    add(MenuEntry(
                        titleString = "Promotions",
                        tags = emptyList(),
                        titleRes = R.string.menu_promos,
                        iconRes = R.drawable.ic_promos,
                        count = null,
                        arrowRes = R.drawable.ic_arrow_right,
                        target = TargetScreen.PromotionList,
                    ))
                add(MenuEntry(
                    titleString = "Chat",
                    tags = emptyList(),
                    titleRes = R.string.menu_chat,
                    iconRes = R.drawable.ic_chat,
                    count = null,
                    arrowRes = R.drawable.ic_arrow_right,
                    target = TargetScreen.Chat(TargetScreen.Chat.Source.Account),
                ))
                // The promocode info is stored only on guest loads; a feature flag chooses between
                // the full block and the compact item.
                ServiceLocator.data.lastPromocodeInfo?.let { promocode ->
                    add(if (ServiceLocator.features.enablePromoBannerBlock) PromoBannerBlock(promocode)
                        else PromoBannerItem(promocode)
                    )
                }
            }
        }
        menuItems.set(items)
    }

    /**
     * Applies the current orders: sets order to the first one, adds or removes the update banner
     * block when the orders changed, and sets the menu's Orders count to the number of orders.
     */
    fun updateHeaders(headers: List<*>?) {
        order.set(headers?.firstOrNull())
        with (headerItems) {
            val prevHeaders = get()
            set(headers.orEmpty())
            if (prevHeaders != headers) {
                with (items) {
                    val itemList = get()
                    // This return leaves updateHeaders itself, not only the block, so while items
                    // is null or empty the Orders count below is not patched.
                    if (itemList.isNullOrEmpty()) {
                        return
                    }
                    // A missing banner is appended at the end of the list when orders appear. An
                    // existing banner is removed when the orders become null or empty.
                    when (itemList.indexOfFirst { it is UpdateBannerBlock }) {
                        -1 -> {
                            if (!headers.isNullOrEmpty())
                                set(itemList + listOf(UpdateBannerBlock))
                        }
                        else -> {
                            if (headers.isNullOrEmpty())
                                set(itemList.filterNot { it is UpdateBannerBlock })
                        }
                    }
                }
            }
        }
        with (menuItems) {
            val menuItemList = get()
            if (menuItemList != null) {
                val updated = menuItemList.map { item ->
                    if (item is MenuEntry && item.titleString == "Orders")
                        // Relies on the "Orders" title set in buildMenuItems. With 3 orders the
                        // count becomes 3; with null orders it becomes 0.
                        item.copy(count = headers?.size ?: 0)
                    else item
                }
                // Publishes a new menu only when at least one count actually changed.
                if (menuItemList != updated)
                    set(updated)
            }
        }
    }

    private fun getApiService(): ApiClient = ServiceLocator.rpc


    /**
     * Turns product summaries into cards, using the cart's price bounds when the cart has them and
     * the last price otherwise. A limit of null, 0 or less means no limit. With a limit, at most
     * that many cards are built, plus a MoreItem when more products exist and a target is given.
     * For example, 13 products with limit 12 give 12 cards and a MoreItem; 12 products give 12
     * cards and none.
     */
    fun buildProductItems(list: List<ApiProductSummary>, limit: Int?, more: NavigateTarget?)
      : List<Any> = buildList {
        val cartInfo = ServiceLocator.data.cartInfo
        val favorites = ServiceLocator.data.favoriteProductIds ?: emptySet()
        val limit = limit?.takeIf { it > 0 }
        if (limit != null) {
            for (s in list.take(limit)) {
                val p = s.toProductInfo()
                val cache = cartInfo.priceFor(s)
                val price = if (cache.isAvailable) PriceInfoFactory.fromBounds(cache.minPrice, cache.maxPrice)
                            else PriceInfoFactory.exact(s.lastPrice)
                val isFavorite = s.productId in favorites
                add(ProductCardData(
                                s.productId, s.title, p.productImage, price, isFavorite, s.isAds,
                                s.isInFavoritePharmacy))

            }
            if (limit < list.size && more != null) {
                add(MoreItem(more))
            }
        } else {
            for (s in list) {
                val p = s.toProductInfo()
                val cache = cartInfo.priceFor(s)
                val price = if (cache.isAvailable) PriceInfoFactory.fromBounds(cache.minPrice, cache.maxPrice)
                            else PriceInfoFactory.exact(s.lastPrice)
                val isFavorite = s.productId in favorites
                add(ProductCardData(
                                s.productId, s.title, p.productImage, price, isFavorite, s.isAds,
                                s.isInFavoritePharmacy))
            }
        }
    }

    /**
     * Builds a card for every product, with no limit and no show-more item.
     */
    fun toProductItems(list: List<ApiProductSummary>): List<Any> {
        return buildProductItems(list, null, null)
    }
}
