/*
 * Home screen whose view model assembles the row of header entry points and the list of content
 * blocks, and keeps order data in step with them. All state sits in private MutableLiveData and
 * MutableStateFlow fields and is exposed read-only through getter properties at the end of the
 * view model. Header lists are rebuilt whole and emitted into headers, choosing the authorized or
 * guest variant by localData.isPushEnabled. setOrders pushes a new order list into ordersLive,
 * activeOrderIndex, the blocks list and the Orders header counter. Each tap handler logs an
 * analytics event before navigating.
 */
package ru.talvira.app.screens

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import ru.talvira.api.model.ApiDiscountCounters
import ru.talvira.api.model.ApiOrderList
import ru.talvira.api.model.ApiPromoCode
import ru.talvira.app.BaseViewModel
import ru.talvira.app.R
import ru.talvira.app.api.RPC
import ru.talvira.app.databinding.ScreenHomeV2Binding
import ru.talvira.app.logic.navigation.NavigationHelper
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.storage.AppFeatures
import ru.talvira.app.storage.LocalCachedData
import ru.talvira.app.storage.LocalData
import ru.talvira.app.utils.Format
import ru.talvira.app.widgets.AdvertsBlockInListController

/**
 * Home screen on AHomeScreen bound to ScreenHomeV2Binding; its view model is reached through
 * lazyViewModel.
 */
class HomeV2Screen : AHomeScreen<ScreenHomeV2Binding>(), IOrderCountsAware, IRemindersAware {

    /**
     * Kotlin Lazy, so the view model instance is only created on the first access to its value.
     */
    private val lazyViewModel: Lazy<FakeViewModel>

    private val advertsBlockController: AdvertsBlockInListController

    /**
     * Marker type for entries of the blocks list; setOrders finds and removes entries by type
     * check, not by name.
     */
    private interface Block

    /**
     * Headers are matched by name, so setOrders relies on the Orders entry point being named
     * exactly "Orders".
     */
    interface Header {
        val name: String
    }

    /**
     * A singleton, so one is check identifies the orders pager wherever it sits in blocks.
     */
    private object OrdersPagerBlock : Block

    /**
     * Private view model: every mutable field stays private and the UI only sees the read-only
     * getters at the end.
     */
    private class FakeViewModel : BaseViewModel() {

        /**
         * Written from the coroutine in loadPromotedData and read when headers are built; 0 sends
         * the discount card header to the card type list instead of the card list.
         */
        @Volatile
        private var loyaltyCardCount: Int = 0

        /**
         * Controls whether a Promotions entry point is added in both the authorized and the guest
         * header lists.
         */
        @Volatile
        private var promotionsAvailable: Boolean = false

        private val localData: LocalData

        private val rpc: RPC

        private val appFeatures: AppFeatures

        private val localCachedData: LocalCachedData

        private val navigation: NavigationHelper

        private val banners: MutableLiveData<Any?>

        private val blocks: MutableLiveData<List<Block>>

        private val usefulProducts: MutableLiveData<Any?>

        private val seasonalProducts: MutableLiveData<Any?>

        private val canBeUsefulProducts: MutableLiveData<Any?>

        private val orderedProducts: MutableLiveData<Any?>

        private val promotions: MutableLiveData<Any?>

        private val partners: MutableLiveData<Any?>

        private val reminders: MutableLiveData<Any?>

        private val loyaltyCards: MutableLiveData<Any?>

        /**
         * Current header list; setOrders reads its value to patch the Orders counter, and every
         * emit replaces the whole list.
         */
        private val headers: MutableStateFlow<List<Header>>

        private val headersData: LiveData<List<Header>>

        /**
         * After setOrders this never holds null: a null order list is stored as an empty list.
         */
        private val ordersLive: MutableLiveData<List<ApiOrderList>>

        private val promoBanner: MutableLiveData<Any?>

        private val promoBannerVisibility: LiveData<Any?>

        /**
         * Holds the size of the last order list passed to setOrders, or 0, and becomes the counter
         * of a freshly built Orders header.
         */
        private val activeOrderIndex: MutableStateFlow<Int>

        private val events: MutableSharedFlow<Any>

        /**
         * Each open or show-more handler logs an event, with the tracker source parameter or a
         * source_block pair, and then navigates.
         */
        private fun openUsefulProducts() {
            logEvent("UsefulProducts tap", tracker().sourceParameter())
            navigation.navigateTo(TargetScreen.UsefulProductList)
        }

        private fun openSeasonalProducts() {
            logEvent("SeasonalProducts tap", tracker().sourceParameter())
            navigation.navigateTo(TargetScreen.SeasonalProductList)
        }

        private fun openCanBeUsefulProducts() {
            logEvent("MightNeeding tap", tracker().sourceParameter())
            navigation.navigateTo(TargetScreen.CanBeUsefulProductList)
        }

        /**
         * Same destination as openOrderedProducts, but logged as a show-more tap tagged with the
         * ordered products block.
         */
        private fun showMoreOrderedProducts() {
            logEvent("Show more tap", "source_block" to "ordered products")
            navigation.navigateTo(TargetScreen.OrderedProducts)
        }

        private fun openOrderedProducts() {
            logSimpleEvent("Ordered products tap")
            navigation.navigateTo(TargetScreen.OrderedProducts)
        }

        private fun showMorePromotions() {
            logEvent("Show more tap", "source_block" to "promotions")
            navigation.navigateTo(TargetScreen.PromotionList)
        }

        private fun openPromotions() {
            logEvent("Promotions list tap", tracker().sourceParameter())
            navigation.navigateTo(TargetScreen.PromotionList)
        }

        private fun openPartnerList() {
            logEvent("Partner list tap", tracker().sourceParameter())
            navigation.navigateTo(TargetScreen.PartnerList)
        }

        /**
         * Returns null without calling the RPC when isPushEnabled is false; otherwise fetches
         * order counters on the IO dispatcher so the network call stays off the caller's thread.
         */
        private suspend fun loadOrders(): List<ApiOrderList>? {
            if (!localData.isPushEnabled) return null

            return withContext(Dispatchers.IO) { rpc.getOrderCounters() }
        }

        private fun loadPromotedData() {
            launchInScope {
                // The loyalty card request only starts when isPushEnabled is true; otherwise the
                // awaited value is null and the count falls back to 0.
                val loyaltyCardsRequest = if (localData.isPushEnabled) {
                    asyncInScope { rpc.getLoyaltyCards() }
                } else null
                val loyaltyCards = loyaltyCardsRequest?.await() as List<*>?

                loyaltyCardCount = loyaltyCards?.size ?: 0

                // Runs after loyaltyCardCount is set, so the rebuilt discount card header picks
                // its destination from the fresh count.
                updateHeaders()
            }
        }

        /**
         * Builds, in order: Orders, discount cards, reminders, an optional referral card, optional
         * Promotions, ordered products, chat and FAQ. The Orders counter is copied from
         * activeOrderIndex at build time.
         */
        private fun buildAuthorizedHeaders(): ArrayList<Header> {
            val list = ArrayList<Header>()
            list.add(
                EntryPointHeader(
                    name = "Orders",
                    caption = R.string.home_entry_orders,
                    promoIcon = R.drawable.ic_home_orders,
                    counter = activeOrderIndex.value,
                    onClick = { navigation.navigateTo(TargetScreen.OrderList) },
                )
            )
            // without cards the user is offered to pick a card type first
            val discountCardsClick: () -> Unit = if (loyaltyCardCount == 0) {
                { navigation.navigateTo(TargetScreen.LoyaltyCardTypeList) }
            } else {
                { navigation.navigateTo(TargetScreen.LoyaltyCardList) }
            }
            list.add(
                EntryPointHeader(
                    name = "Discount card list",
                    pageContext = mapOf(tracker().sourceParameter()),
                    caption = R.string.home_entry_discount_cards,
                    promoIcon = R.drawable.ic_home_discount_cards,
                    onClick = discountCardsClick,
                )
            )
            // Positional arguments: name, page context, caption, icon, localData.cartItemCount as
            // the shown number, the badge background, and the trailing click lambda.
            list.add(
                EntryPointHeader(
                    "Reminder list",
                    mapOf(tracker().sourceParameter()),
                    R.string.home_entry_reminders,
                    R.drawable.ic_home_reminders,
                    localData.cartItemCount,
                    R.drawable.bg_counter_badge,
                ) {
                    // The tracker records Screen.Home against Screen.ReminderList before
                    // navigation, so the source is already set when the reminder list opens.
                    tracker().setSource(Screen.ReminderList, Screen.Home)
                    navigation.navigateTo(TargetScreen.ReminderList)
                }
            )
            // The referral card is added only when discount counters are stored locally; it shows
            // referralBonuses passed through Format.formatNumber with the flag true.
            val counters: ApiDiscountCounters? = localData.discountCounters
            if (counters != null) {
                list.add(
                    ReferralHeader(
                        "Share promocode",
                        mapOf("source" to "square card invite friend", tracker().sourceParameter()),
                        R.string.share_promocode_title,
                        Format.formatNumber(counters.referralBonuses, true),
                    ) { navigation.navigateTo(TargetScreen.SharePersonalPromocode) }
                )
            }
            if (promotionsAvailable) {
                list.add(
                    EntryPointHeader(
                        name = "Promotions",
                        pageContext = mapOf(tracker().sourceParameter()),
                        caption = R.string.home_entry_promotions,
                        promoIcon = R.drawable.ic_home_promotions,
                        onClick = { navigation.navigateTo(TargetScreen.PromotionList) },
                    )
                )
            }
            list.add(
                EntryPointHeader(
                    name = "Ordered products",
                    caption = R.string.home_entry_ordered_products,
                    promoIcon = R.drawable.ic_home_ordered_products,
                    onClick = { navigation.navigateTo(TargetScreen.OrderedProducts) },
                )
            )
            list.add(
                EntryPointHeader(
                    name = "Chat",
                    pageContext = mapOf(tracker().sourceParameter()),
                    caption = R.string.home_entry_chat,
                    promoIcon = R.drawable.ic_home_chat,
                    onClick = { navigation.navigateTo(TargetScreen.Chat(TargetScreen.Chat.Source.Account)) },
                )
            )
            list.add(
                EntryPointHeader(
                    name = "FAQ",
                    pageContext = mapOf(tracker().sourceParameter()),
                    caption = R.string.home_entry_faq,
                    promoIcon = R.drawable.ic_home_faq,
                    onClick = { navigation.navigateTo(TargetScreen.FAQ) },
                )
            )
            return list
        }

        /**
         * Because the list is rebuilt from scratch, any counter patched earlier by setOrders comes
         * back from activeOrderIndex, which setOrders keeps up to date.
         */
        private suspend fun updateHeaders() {
            val list = if (localData.isPushEnabled) buildAuthorizedHeaders() else buildGuestHeaders()
            headers.emit(list)
        }

        /**
         * Old orders are read before ordersLive is overwritten so the block update below only runs
         * when the list actually changed.
         */
        private suspend fun setOrders(orders: List<ApiOrderList>?) {
            val oldOrders = ordersLive.value

            // Example: three orders emit 3; null or an empty list emits 0.
            activeOrderIndex.emit(orders?.size ?: 0)

            ordersLive.value = orders ?: emptyList()

            // Plain list equality; a first call with null while ordersLive is still null skips the
            // block update, because null equals null.
            if (oldOrders != orders) run {
                // Returning here leaves only this block, so while blocks are null or empty the
                // Orders header counter below is still refreshed; ordersLive and
                // activeOrderIndex are already updated by then.
                val blocks = this.blocks.value ?: return@run
                if (blocks.isEmpty()) return@run

                // the orders pager is shown at the top only while there are orders
                val index = blocks.indexOfFirst { it is OrdersPagerBlock }
                // No pager present: it is prepended only when there are orders, e.g. blocks [A, B]
                // with two orders become [OrdersPagerBlock, A, B].
                if (index == -1) {
                    if (!orders.isNullOrEmpty()) {
                        this.blocks.value = listOf<Block>(OrdersPagerBlock) + blocks
                    }
                } else {
                    // Pager present: it is dropped once the orders are null or empty, and
                    // otherwise left in place.
                    if (orders.isNullOrEmpty()) {
                        this.blocks.value = blocks.filter { it !is OrdersPagerBlock }
                    }
                }
            }

            // Only an EntryPointHeader named Orders gets the new counter; the guest list has no
            // such header, so for guests this emits an equal list.
            headers.emit(headers.value.map { header ->
                if (header is EntryPointHeader && header.name == "Orders") {
                    header.withCounter(orders?.size ?: 0)
                } else header
            })
        }

        /**
         * Guest variant: FAQ comes first with a guest caption, and the discount card entry always
         * opens AddLoyaltyCardAuthorization regardless of loyaltyCardCount.
         */
        private fun buildGuestHeaders(): ArrayList<Header> {
            val list = ArrayList<Header>()
            list.add(
                EntryPointHeader(
                    name = "FAQ",
                    pageContext = mapOf(tracker().sourceParameter()),
                    caption = R.string.home_entry_faq_guest,
                    promoIcon = R.drawable.ic_home_faq,
                    onClick = { navigation.navigateTo(TargetScreen.FAQ) },
                )
            )
            list.add(
                EntryPointHeader(
                    name = "Discount card list",
                    pageContext = mapOf(tracker().sourceParameter()),
                    caption = R.string.home_entry_discount_cards,
                    promoIcon = R.drawable.ic_home_discount_cards,
                    onClick = { navigation.navigateTo(TargetScreen.AddLoyaltyCardAuthorization) },
                )
            )
            list.add(
                EntryPointHeader(
                    "Reminder list",
                    mapOf(tracker().sourceParameter()),
                    R.string.home_entry_reminders,
                    R.drawable.ic_home_reminders,
                    localData.cartItemCount,
                    R.drawable.bg_counter_badge,
                ) {
                    tracker().setSource(Screen.ReminderList, Screen.Home)
                    navigation.navigateTo(TargetScreen.ReminderList)
                }
            )
            if (promotionsAvailable) {
                list.add(
                    EntryPointHeader(
                        name = "Promotions",
                        pageContext = mapOf(tracker().sourceParameter()),
                        caption = R.string.home_entry_promotions,
                        promoIcon = R.drawable.ic_home_promotions,
                        onClick = { navigation.navigateTo(TargetScreen.PromotionList) },
                    )
                )
            }
            list.add(
                EntryPointHeader(
                    name = "Chat",
                    pageContext = mapOf(tracker().sourceParameter()),
                    caption = R.string.home_entry_chat,
                    promoIcon = R.drawable.ic_home_chat,
                    onClick = { navigation.navigateTo(TargetScreen.Chat(TargetScreen.Chat.Source.Account)) },
                )
            )
            // Added only when a promo code is stored; its discount is negated before formatting,
            // e.g. 300 is passed as -300, and the click opens the promo code screen with that
            // code.
            val code: ApiPromoCode? = localData.promoCode
            if (code != null) {
                list.add(
                    ReferralHeader(
                        "Promocode banner",
                        mapOf(tracker().sourceParameter()),
                        R.string.home_entry_promocode,
                        Format.formatNumber(-code.discount, true),
                    ) { navigation.navigateTo(TargetScreen.PromoCode(code)) }
                )
            }
            return list
        }

        /**
         * Each getter returns the same backing instance typed as a read-only Flow or LiveData, so
         * observers cannot push values.
         */
        val eventsFlow: Flow<Any>
            get() = events

        val promoBannerLiveData: LiveData<Any?>
            get() = promoBanner

        val promotionsLiveData: LiveData<Any?>
            get() = promotions

        val headersLiveData: LiveData<List<Header>>
            get() = headersData

        val blocksLiveData: LiveData<List<Block>>
            get() = blocks

        val usefulProductsLiveData: LiveData<Any?>
            get() = usefulProducts

        val canBeUsefulProductsLiveData: LiveData<Any?>
            get() = canBeUsefulProducts

        val ordersLiveData: LiveData<List<ApiOrderList>>
            get() = ordersLive

        val remindersLiveData: LiveData<Any?>
            get() = reminders

        val partnersLiveData: LiveData<Any?>
            get() = partners

        val loyaltyCardsLiveData: LiveData<Any?>
            get() = loyaltyCards

        val bannersLiveData: LiveData<Any?>
            get() = banners

        val orderedProductsLiveData: LiveData<Any?>
            get() = orderedProducts

        val promoBannerVisibilityLiveData: LiveData<Any?>
            get() = promoBannerVisibility

        val seasonalProductsLiveData: LiveData<Any?>
            get() = seasonalProducts
    }
}
