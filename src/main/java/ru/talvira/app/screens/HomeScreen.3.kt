/*
 * Loads every section of the home page and turns the results into an ordered list of blocks for
 * the screen. loadContent starts most requests as concurrent tasks first. It then runs the home
 * summary, the active-order count and the city refresh on the calling coroutine. Next it awaits
 * each task, writes the promo code, discount counters and announce info into shared state, and
 * fills the reusable adapters and binders. The finished list is kept in cachedItems.
 */
package ru.talvira.app.screens

import adapters.BlockAdapter
import binders.CarouselBinder
import binders.GridBinder
import callbacks.OrderCountersListener
import callbacks.ScreenListener
import com.bumptech.glide.load.engine.DiskCacheStrategy
import databinding.HomeScreenBinding
import enums.EProductSort
import enums.ScreenKind
import images.loadImageDrawable
import items.AdapterItem
import items.toAdapterItems
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import res.R
import ru.talvira.api.model.ApiProductSearch
import ru.talvira.api.model.ApiPromotionSummary
import utils.NumberFormatter
import utils.dp

/**
 * Keeps one adapter or binder per block; each successful load refills it rather than creating a
 * new one.
 */
class HomeScreen : AHomeScreen<HomeScreenBinding>(), OrderCountersListener, ScreenListener {

    companion object {
        /**
         * Caps the recent-products block: past this count the extra products are dropped and a
         * MoreItem tile is appended instead.
         */
        private const val BANNER_EVENTS_MAX_COUNT = 6
    }

    /**
     * Wraps one promotion summary so the promotions adapter can show it as a tile.
     */
    private data class PromotionItem(val promotion: ApiPromotionSummary) : AdapterItem

    /**
     * Trailing tile that runs onClick; used when a block has more results than it shows.
     */
    private data class MoreItem(val onClick: () -> Unit) : AdapterItem

    /**
     * Spacing rows in the item list carry their own margins, in dp-converted values.
     */
    private interface ItemSpacing {
        val topMargin: Int

        val bottomMargin: Int
    }

    private class DefaultMarginsItem : ItemSpacing {

        override val topMargin = 8.dp

        override val bottomMargin = 16.dp
    }

    /**
     * Has equal top and bottom margins of 8.dp; loadContent places it directly before the
     * promotions block.
     */
    private class LargeSpacingItem : ItemSpacing {

        override val topMargin = 8.dp

        override val bottomMargin = 8.dp
    }

    private class SpacerItem : ItemSpacing {

        override val topMargin = 8.dp

        override val bottomMargin = 16.dp
    }

    /**
     * Carries the already formatted referral text. It is only created for an authorized user when
     * discount counters loaded and referral is enabled.
     */
    private data class BannerReferralBlock(val text: CharSequence) : ItemSpacing {

        override val topMargin = 8.dp

        override val bottomMargin = 16.dp
    }

    private val eventsBinder: CarouselBinder

    private val cartBinder: GridBinder

    private val favoriteBinder: CarouselBinder

    private val seasonalBuyAdapter: BlockAdapter

    private val everydayBuyAdapter: BlockAdapter

    private val recentProductsAdapter: BlockAdapter

    private val pressAdapter: BlockAdapter

    private val mightNeedAdapter: BlockAdapter

    private val partnersAdapter: BlockAdapter

    private val topSalesAdapter: BlockAdapter

    private val promotionsAdapter: BlockAdapter

    private val bannerAdapter: BlockAdapter

    /**
     * Null until loadContent first succeeds; each success replaces the whole list. A false return
     * leaves the previous list in place.
     */
    private var cachedItems: List<Any>? = null

    private val homeSection: ScreenKind = ScreenKind.Home

    /**
     * Returns false only when both seasonal and everyday results are null. Even then, storage, the
     * announce sheet, the menu and the orders have already been updated.
     */
    private suspend fun loadContent(): Boolean {
        val isAuthorized = appStorage().isAuthorized()

        // All tasks are started before the sequential calls below, so network work overlaps with
        // loadHomeSummary and the city refresh.
        val stocksTask = runAsync { catalog().stocks().load() }
        val brandsTask = runAsync { catalog().brands().load() }
        val categoriesTask = runAsync { catalog().categories().load() }
        val everydayBuyTask = runAsync { repository().getEverydayBuy() }
        val mightNeedTask = runAsync { repository().getMightNeed() }
        val seasonalBuyTask = runAsync { repository().getSeasonalBuy() }
        val topSalesTask = runAsync { repository().getTopSales() }
        val promotionsTask = runAsync { repository().getPromotions(null, 0, 10) }
        val partnersTask = runAsync { repository().getPartners() }
        // The promo code is fetched only for guests and the counters only for authorized users,
        // both only with discounts enabled. A skipped task gives null after ?.await.
        val promoCodeTask = if (!features().isDiscountEnabled() || isAuthorized) null else runAsync { repository().getPromoCode() }
        val bonusesTask = if (!features().isDiscountEnabled() || !isAuthorized) null else runAsync { repository().getDiscountCounters() }
        // Guests get no recent products. With the 7 passed here, a full result of 7 exceeds
        // BANNER_EVENTS_MAX_COUNT and shows as 6 items plus MoreItem.
        val recentProductsTask = if (!isAuthorized) null else runAsync {
            val sort = EProductSort.Recent
            val request = ApiProductSearch(
                cityId = appStorage().selectedCityId(),
                orderBy = sort.apiSort().text,
                orderDesc = sort.isDescending(),
                available = true,
                areGeneric = true,
            )
            repository().searchProducts(request, 0, 7)
        }
        val pressTask = runAsync { repository().getPress() }
        val announceTask = runAsync {
            repository().getAnnounce() ?.let { response ->
                // Aspect ratio (width / height) of the announce image, if it can be loaded
                val ratio = response.image ?.trim() ?.takeIf { it.isNotEmpty() } ?.let { url ->
                    loadImageDrawable(requireContext(), DiskCacheStrategy.ALL, url)
                } ?.takeIf { it.intrinsicHeight != 0 } ?.let { drawable ->
                    drawable.intrinsicWidth / drawable.intrinsicHeight.toDouble()
                }
                AnnounceV2BottomSheet.AnnounceInfo(response, ratio)
            }
        }

        val ordersResponse = loadHomeSummary()
        // Guests get 0 without a request; authorized users have the count fetched on the IO
        // dispatcher.
        appStorage().setOrdersCount(if (!isAuthorized) 0 else withContext(Dispatchers.IO) { repository().getActiveOrdersCount() })

        // Replaces the stored city with a fresh copy. If the server no longer returns it,
        // onCityMissing is called and the stored city is left untouched.
        appStorage().city()?.let { city ->
            val actualCity = repository().getCity(city.cityId)
            if (actualCity == null) {
                onCityMissing()
            } else {
                appStorage().setCity(actualCity)
            }
        }

        // Awaits in a fixed order, so the total wait is set by the slowest task, not by this
        // order.
        val announceResponse = announceTask.await()
        val promoCodeResponse = promoCodeTask?.await()
        val seasonalBuyResponse = seasonalBuyTask.await()
        val everydayBuyResponse = everydayBuyTask.await()
        val mightNeedResponse = mightNeedTask.await()
        val topSalesResponse = topSalesTask.await()
        val promotionsResponse = promotionsTask.await()
        val partnersResponse = partnersTask.await()
        val stocksResponse = stocksTask.await()
        val brandsResponse = brandsTask.await()
        val categoriesResponse = categoriesTask.await()
        val bonusesResponse = bonusesTask?.await()
        val recentProductsResponse = recentProductsTask?.await()
        val pressResponse = pressTask.await()

        // Written even when null, so a guest or a disabled discount clears values left from an
        // earlier session.
        appStorage().setDiscountCounters(bonusesResponse)
        appStorage().setPromoCode(promoCodeResponse)

        // Written from the loading coroutine; the field is volatile so other threads see the new
        // value.
        announceSheet = announceResponse

        buildMenuItems()

        applyOrders(ordersResponse)

        if (seasonalBuyResponse == null && everydayBuyResponse == null) {
            return false
        }

        // Insertion order is display order. The stocks carousel goes before the banner for guests
        // and after it for authorized users.
        val items = mutableListOf<Any>()
        if (!ordersResponse.isNullOrEmpty()) {
            items.add(DefaultMarginsItem())
        }
        if (!isAuthorized && !stocksResponse.isNullOrEmpty()) {
            eventsBinder.submit(stocksResponse)
            items.add(eventsBinder.asItem())
        }
        // The banner block is added on every successful load and uses 0 in place of a title
        // resource.
        items.add(AdapterBlock(0, bannerAdapter, 8.dp))
        if (isAuthorized && !stocksResponse.isNullOrEmpty()) {
            eventsBinder.submit(stocksResponse)
            items.add(eventsBinder.asItem())
        }
        if (features().isSpacerEnabled()) {
            items.add(SpacerItem())
        }
        if (isAuthorized && bonusesResponse != null && appStorage().isReferralEnabled()) {
            val text = getString(R.string.home_referral_banner, NumberFormatter.format(bonusesResponse.referralBonuses))
            items.add(BannerReferralBlock(text))
        }
        if (!everydayBuyResponse.isNullOrEmpty()) {
            everydayBuyAdapter.submitItems(toAdapterItems(everydayBuyResponse))
            items.add(AdapterBlock(
                R.string.home_everyday_buy,
                everydayBuyAdapter,
                onClick = ::openUsefulProducts,
            ))
        }
        if (!categoriesResponse.isNullOrEmpty()) {
            cartBinder.submit(categoriesResponse)
            items.add(cartBinder.asItem())
        }
        if (!pressResponse.isNullOrEmpty()) {
            pressAdapter.submitItems(toAdapterItems(pressResponse))
            items.add(AdapterBlock(
                R.string.home_press,
                pressAdapter,
            ))
        }
        if (!seasonalBuyResponse.isNullOrEmpty()) {
            seasonalBuyAdapter.submitItems(seasonalBuyResponse)
            items.add(AdapterBlock(
                R.string.home_seasonal_buy,
                seasonalBuyAdapter,
                onClick = ::openSeasonalProducts,
            ))
        }
        if (!mightNeedResponse.isNullOrEmpty()) {
            mightNeedAdapter.submitItems(toAdapterItems(mightNeedResponse))
            items.add(AdapterBlock(
                R.string.home_might_need,
                mightNeedAdapter,
                onClick = ::openMightNeedingProducts,
            ))
        }
        if (!brandsResponse.isNullOrEmpty()) {
            favoriteBinder.submit(brandsResponse)
            items.add(favoriteBinder.asItem())
        }
        if (!recentProductsResponse.isNullOrEmpty()) {
            // Example: 8 results become 6 products plus a MoreItem, 7 tiles. Exactly 6 are shown
            // as they are.
            val contents = if (recentProductsResponse.size > BANNER_EVENTS_MAX_COUNT) {
                toAdapterItems(recentProductsResponse.take(BANNER_EVENTS_MAX_COUNT)) + MoreItem(onClick = ::openOrderedProductsFromBlock)
            } else {
                toAdapterItems(recentProductsResponse)
            }
            recentProductsAdapter.submitItems(contents)
            items.add(AdapterBlock(
                R.string.home_recent_products,
                recentProductsAdapter,
                onClick = ::openOrderedProducts2,
            ))
        }
        items.add(LargeSpacingItem())
        if (!promotionsResponse.isNullOrEmpty()) {
            // Promotions are requested with 10; if all 10 arrive, 9 are shown plus a MoreItem that
            // opens the full list.
            val contents = if (promotionsResponse.size > 9) {
                promotionsResponse.take(9).map(::PromotionItem) + MoreItem(onClick = ::openPromotionsFromBlock)
            } else {
                promotionsResponse.map(::PromotionItem)
            }
            promotionsAdapter.submitItems(contents)
            items.add(AdapterBlock(
                R.string.home_promotions,
                promotionsAdapter,
                onClick = ::openPromotionsList,
            ))
        }
        if (!topSalesResponse.isNullOrEmpty()) {
            topSalesAdapter.submitItems(topSalesResponse)
            items.add(AdapterBlock(
                R.string.home_top_sales,
                topSalesAdapter,
            ))
        }
        if (!partnersResponse.isNullOrEmpty()) {
            partnersAdapter.submitItems(partnersResponse)
            items.add(AdapterBlock(
                R.string.home_partners,
                partnersAdapter,
                onClick = ::openPartnerList,
            ))
        }
        // Assigned only after every block is added, so a reader never sees a half-built list
        // through this field.
        cachedItems = items
        return true
    }

    /**
     * Null when there is no announce or its request returned null.
     */
    @Volatile
    private var announceSheet: AnnounceV2BottomSheet.AnnounceInfo? = null

}
