/*
 * Builds the home screen's content. A private view model's loadMainData starts every home-page
 * request at once, waits for them all, writes a few results into local storage, and turns each
 * non-empty result into a block in a fixed display order. Each horizontal list block names a
 * ListSource, and the items for that source are put into the matching LiveData field before the
 * block list itself is published. The screen state switches to content only after the block list
 * is set, and the announcement is emitted last. Which requests run at all depends on whether the
 * user is authenticated and on the promo feature flag.
 */
package ru.talvira.app.screens

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import ru.talvira.api.model.ApiBanner
import ru.talvira.api.model.ApiKitSummary
import ru.talvira.api.model.ApiPartnerSummary
import ru.talvira.api.model.ApiProductSearch
import ru.talvira.api.model.ApiPromotionSummary
import ru.talvira.api.model.ApiReadingLink
import ru.talvira.app.BaseViewModel
import ru.talvira.app.R
import ru.talvira.app.api.RPC
import ru.talvira.app.databinding.ScreenHomeV2Binding
import ru.talvira.app.logic.navigation.NavigationHelper
import ru.talvira.app.model.local.BotMenuItem
import ru.talvira.app.model.local.SortOption
import ru.talvira.app.model.view.Item
import ru.talvira.app.model.view.toProductItems
import ru.talvira.app.storage.AppFeatures
import ru.talvira.app.storage.LocalCachedData
import ru.talvira.app.storage.LocalData
import ru.talvira.app.utils.adapters.ListHolderRecyclerViewAdapter
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter
import unnamed.dpToPx
import ru.talvira.app.utils.dpToPxInt
import ru.talvira.app.utils.image.mediaUrlForHash
import ru.talvira.app.utils.spToPx

class HomeV2Screen : AHomeScreen<ScreenHomeV2Binding>(), IOrderCountsAware, IRemindersAware {
    private val botMenuItem = BotMenuItem.Home
    private val viewModelLazy: Lazy<FakeViewModel>
    private val itemsAdapter: ListRecyclerViewAdapter
    private val blocksAdapter: ListHolderRecyclerViewAdapter

    /**
     * Carries the referral bonus count for the referral banner; it is added only for authenticated
     * users whose discount counters loaded and whose referral banner is enabled in local data.
     */
    data class BannerReferralBlock(val bonusesAmount: Int) : Block

    /**
     * Tells a horizontal list block which LiveData feeds its items; Headers is shared by three
     * header appearances, chosen by whether adverts exist and whether the user is authenticated.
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
     * Trailing entry appended to a list that was cut short; its click opens the full list.
     */
    data class MoreItem(val onClick: () -> Unit) : Item

    /**
     * Added first, and only when loadOrders returns a non-empty list.
     */
    object OrdersPagerBlock : Block

    data class PromotionItem(val promotion: ApiPromotionSummary) : Item

    /**
     * A class rather than an object, so each load creates a new instance and two instances never
     * compare equal.
     */
    class UpdateBannerBlock : Block

    object TalviraPromoBlock : Block

    /**
     * Holds one LiveData per list source; loadMainData fills a source's LiveData before adding the
     * block that reads it, so no block is published whose source is still unset in that load.
     */
    private class FakeViewModel : BaseViewModel() {
        @Volatile
        private var loadGeneration: Int = 0
        /**
         * Set from the latest promotions response: true only when it returned at least one
         * promotion.
         */
        @Volatile
        private var hasPromotions: Boolean = false
        private val localData: LocalData
        private val rpc: RPC
        private val features: AppFeatures
        private val cachedData: LocalCachedData
        private val navigation: NavigationHelper
        /**
         * Switched to Content, carrying the authentication flag, only after blocksLiveData holds
         * the new list.
         */
        private val stateLiveData: MutableLiveData<ScreenState>
        private val blocksLiveData: MutableLiveData<List<Block>>
        private val medicalKitsLiveData: MutableLiveData<List<ApiKitSummary>>
        private val usefulProductsLiveData: MutableLiveData<List<Item>>
        private val orderedProductsLiveData: MutableLiveData<List<Item>>
        private val seasonalProductsLiveData: MutableLiveData<List<Item>>
        private val canBeUsefulProductsLiveData: MutableLiveData<List<Item>>
        private val pressListLiveData: MutableLiveData<List<ApiReadingLink>>
        private val partnersLiveData: MutableLiveData<List<ApiPartnerSummary>>
        private val promotionsLiveData: MutableLiveData<List<Item>>
        private val remindersState: MutableStateFlow<*>
        private val remindersLiveData: LiveData<*>
        private val headersLiveData: MutableLiveData<*>
        /**
         * The three advert pagers each read their own list: main from the banners cache, group
         * from the promo cache, second from the categories cache.
         */
        private val mainAdvertsLiveData: MutableLiveData<List<ApiBanner>>
        private val groupAdvertsLiveData: MutableLiveData<List<ApiBanner>>
        private val secondAdvertsLiveData: MutableLiveData<List<ApiBanner>>
        /**
         * Receives the announcement, or null when there is none, after all other data is
         * published.
         */
        private val announcementFlow: MutableSharedFlow<AnnounceV2BottomSheet.Announcement?>

        // region Private

        private suspend fun loadMainData() {
            // Read once, so every branch below, including which requests start, sees the same
            // authentication state for the whole load.
            val authenticated = localData.authenticated
            // Every request is started before any is awaited, so the cache and network loads
            // overlap instead of running one after another.
            val advertsRequest = runAsync { cachedData.banners.load() }
            val canBuUsefulAdvertsRequest = runAsync { cachedData.categories.load() }
            val bannersRequest = runAsync { cachedData.promo.load() }
            val usefulProductsRequest = runAsync { rpc.usefulProducts() }
            val canBuUsefulProductsRequest = runAsync { rpc.canBeUsefulProducts() }
            val medicalKitRequest = runAsync { rpc.medicalKits() }
            val partnersRequest = runAsync { rpc.partners() }
            // First page of ten promotions. The list shows at most nine plus a More item; for
            // example, 10 results give 9 PromotionItems and a MoreItem.
            val promotionsRequest = runAsync { rpc.promotions(null, 0, 10) }
            val pressListRequest = runAsync { rpc.pressList() }
            // The promo code is fetched only for guests and the discount counters only for
            // authenticated users, both only when the promo feature is on. At most one of the two
            // runs, and the other result stays null.
            val promoRequest = if (!features.promo || authenticated) null else runAsync { rpc.promo() }
            val referralRequest = if (!features.promo || !authenticated) null else runAsync { rpc.discountCounters() }
            // Purchased, available products in the user's region, sorted by order date, first page
            // of 13. That is one more than the 12 the list shows, so a 13th result tells the code
            // below to add a More item.
            val orderedProductsRequest = if (authenticated) {
                runAsync {
                    val regionId = localData.regionId
                    val sortOption = SortOption.OrderDate
                    rpc.search(
                        ApiProductSearch(
                            regionId = regionId,
                            sortBy = sortOption.sortField.text,
                            sortAsc = sortOption.ascending,
                            purchased = true,
                            available = true
                        ),
                        0,
                        13
                    )
                }
            } else null
            val seasonalProductsRequest = runAsync { rpc.seasonalProducts() }
            // Yields null when the server has no announcement. Otherwise the image is loaded,
            // passing Glide's DiskCacheStrategy.ALL, only to measure its aspect ratio.
            val announcementRequest = runAsync {
                val announce = rpc.announce() ?: return@runAsync null
                val image = announce.image?.trim()
                var ratio: Double? = null
                // A blank or whitespace-only url counts as no image and leaves the ratio null.
                if (image != null && image != "") {
                    val drawable = imageHelper.load(DiskCacheStrategy.ALL, image)
                    // Width over height: for example, 1200 by 600 gives 2.0. A failed load or a
                    // zero height leaves the ratio null instead of dividing by zero.
                    if (drawable != null && drawable.intrinsicHeight != 0) {
                        ratio = drawable.intrinsicWidth.toDouble() / drawable.intrinsicHeight
                    }
                }
                AnnounceV2BottomSheet.Announcement(announce, ratio)
            }

            // Orders load while the requests above are still in flight. ordersCount is 0 for
            // guests; for authenticated users it is counted from the local database on the IO
            // dispatcher.
            val orders = loadOrders()
            localData.ordersCount = if (authenticated) {
                withContext(Dispatchers.IO) { database.ordersDao().count() }
            } else 0

            val announcement = announcementRequest.await()
            val promoCode = promoRequest?.await()
            val medicalKits = medicalKitRequest.await()
            val usefulProducts = usefulProductsRequest.await()
            val canBeUsefulProducts = canBuUsefulProductsRequest.await()
            val partners = partnersRequest.await()
            val promotions = promotionsRequest.await()
            val pressList = pressListRequest.await()
            val adverts = advertsRequest.await()
            val canBeUsefulAdverts = canBuUsefulAdvertsRequest.await()
            val banners = bannersRequest.await()
            val referral = referralRequest?.await()
            val orderedProducts = orderedProductsRequest?.await()
            val seasonalProducts = seasonalProductsRequest.await()

            // Image urls of the first useful products and main adverts
            val imageUrls = HashSet<String>()
            usefulProducts
                ?.mapNotNull { it.imageInfos?.firstOrNull()?.url }
                ?.take(3)
                ?.forEach { imageUrls.add(it) }
            adverts
                ?.mapNotNull { mediaUrlForHash(it.image) }
                ?.take(3)
                ?.forEach { imageUrls.add(it) }

            // Both are written on every load, so a value left from an earlier state becomes null
            // when its request was not started.
            localData.discountCounters = referral
            localData.promoCode = promoCode
            hasPromotions = !promotions.isNullOrEmpty()
            updateReminders()
            updateOrderCounts(orders)

            // Blocks are appended in display order, and each list block is added only when its
            // data is non-empty.
            val blocks = ArrayList<Block>()
            if (!orders.isNullOrEmpty()) {
                blocks.add(OrdersPagerBlock)
            }
            // Guests see the advert pager above the headers row, while authenticated users see the
            // headers above it. With no adverts, a single headers row is shown.
            if (!adverts.isNullOrEmpty()) {
                if (!authenticated) {
                    mainAdvertsLiveData.value = adverts
                    // For example, at density 2.0 and font scale 1.0, the computed value is 32 px
                    // - 12 px = 20.
                    blocks.add(
                        AdvertPagerBlockBlock(
                            AdvertPagerBlockBlock.Type.MainAdverts,
                            R.drawable.bg_adverts_headers_bottom,
                            (16.dpToPx() - 6.spToPx()).roundToInt()
                        )
                    )
                    blocks.add(HorizontalListBlock(0, ListSource.Headers, ListAppearance.HeadersBottom, 0))
                } else {
                    blocks.add(HorizontalListBlock(0, ListSource.Headers, ListAppearance.HeadersTop, 0))
                    mainAdvertsLiveData.value = adverts
                    // The fixed 36 dp here becomes 72 px at density 2.0.
                    blocks.add(
                        AdvertPagerBlockBlock(
                            AdvertPagerBlockBlock.Type.MainAdverts,
                            R.drawable.bg_adverts_headers_top,
                            36.dpToPxInt()
                        )
                    )
                }
            } else {
                blocks.add(HorizontalListBlock(0, ListSource.Headers, ListAppearance.HeadersSingle, 0))
            }
            if (features.updateAvailable) {
                blocks.add(UpdateBannerBlock())
            }
            // The referral banner needs all three conditions; referral is non-null only when the
            // promo feature is on and the user is authenticated.
            if (authenticated && referral != null && localData.referralBannerEnabled) {
                blocks.add(BannerReferralBlock(referral.referralBonuses))
            }
            if (!usefulProducts.isNullOrEmpty()) {
                usefulProductsLiveData.value = usefulProducts.toProductItems()
                blocks.add(
                    HorizontalListBlock(
                        R.string.home_useful_products,
                        ListSource.UsefulProducts,
                        onMoreClick = { openUsefulProducts(this) }
                    )
                )
            }
            if (!banners.isNullOrEmpty()) {
                groupAdvertsLiveData.value = banners
                blocks.add(AdvertPagerBlockBlock(AdvertPagerBlockBlock.Type.GroupAdverts, R.color.adverts_background))
            }
            if (!seasonalProducts.isNullOrEmpty()) {
                seasonalProductsLiveData.value = seasonalProducts.toProductItems()
                blocks.add(
                    HorizontalListBlock(
                        R.string.home_seasonal_products,
                        ListSource.SeasonalProducts,
                        ListAppearance.Seasonal,
                        onMoreClick = { openSeasonalProducts(this) }
                    )
                )
            }
            if (!medicalKits.isNullOrEmpty()) {
                medicalKitsLiveData.value = medicalKits
                blocks.add(HorizontalListBlock(R.string.home_medical_kits, ListSource.MedicalKits))
            }
            if (!canBeUsefulProducts.isNullOrEmpty()) {
                canBeUsefulProductsLiveData.value = canBeUsefulProducts.toProductItems()
                blocks.add(
                    HorizontalListBlock(
                        R.string.home_can_be_useful,
                        ListSource.CanBeUsefulProducts,
                        ListAppearance.CanBeUseful,
                        onMoreClick = { openCanBeUsefulProducts(this) }
                    )
                )
            }
            if (!canBeUsefulAdverts.isNullOrEmpty()) {
                secondAdvertsLiveData.value = canBeUsefulAdverts
                blocks.add(AdvertPagerBlockBlock(AdvertPagerBlockBlock.Type.SecondAdverts, R.color.adverts_background))
            }
            // 13 results give 12 product items plus MoreItem, while 12 or fewer are shown in full
            // with no More item.
            if (!orderedProducts.isNullOrEmpty()) {
                val items = if (orderedProducts.size > 12) {
                    orderedProducts.take(12).toProductItems() + MoreItem { openAllOrderedProducts(this) }
                } else {
                    orderedProducts.toProductItems()
                }
                orderedProductsLiveData.value = items
                blocks.add(
                    HorizontalListBlock(
                        R.string.home_ordered_products,
                        ListSource.OrderedProducts,
                        onMoreClick = { openOrderedProducts(this) }
                    )
                )
            }
            if (!promotions.isNullOrEmpty()) {
                val items = if (promotions.size > 9) {
                    promotions.take(9).map { PromotionItem(it) } + MoreItem { openAllPromotions(this) }
                } else {
                    promotions.map { PromotionItem(it) }
                }
                promotionsLiveData.value = items
                blocks.add(
                    HorizontalListBlock(
                        R.string.home_promotions,
                        ListSource.Promotions,
                        itemSize = ListAppearance.promotionItemSize(),
                        onMoreClick = { openPromotions(this) }
                    )
                )
            }
            // The promo block object is always added, between promotions and partners, whatever
            // the responses held.
            blocks.add(TalviraPromoBlock)
            if (!partners.isNullOrEmpty()) {
                partnersLiveData.value = partners
                blocks.add(
                    HorizontalListBlock(
                        R.string.home_partners,
                        ListSource.Partners,
                        onMoreClick = { openPartners(this) }
                    )
                )
            }
            if (!pressList.isNullOrEmpty()) {
                pressListLiveData.value = pressList
                blocks.add(HorizontalListBlock(R.string.home_press, ListSource.PressList))
            }
            // Each value setter in this method needs the main thread, as LiveData requires, so
            // loadMainData must run in a main-thread context.
            blocksLiveData.value = blocks
            // Set after blocksLiveData, so an observer that reacts to Content already finds the
            // new block list.
            stateLiveData.value = ScreenState.Content(authenticated)
            // Emitted last, after blocks and state are published; null is emitted too when there
            // is no announcement.
            announcementFlow.emit(announcement)
        }

        // endregion
    }
}
