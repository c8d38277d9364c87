package ru.talvira.app.screens

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.HomeScreenBinding
import databinding.OrderItemBinding
import databinding.PartnerItemBinding
import images.loadImage
import items.AdapterItem
import listeners.OrderCountersListener
import listeners.OrderListListener
import lists.DelegatesAdapter
import lists.ItemHolder
import orderstate.isCollectingOrder
import orderstate.isDeliveryOrder
import orderstate.isExtendedPickup
import orderstate.isFinished
import orderstate.isReservation
import orderstate.onlinePaymentStatus
import res.R
import search.SearchScreenHolder
import tracking.BannerPlace
import tracking.Section
import utils.EventParams
import utils.PriceFormatter
import utils.applyOptionalText
import utils.applyText
import utils.deliveryTypeText
import utils.dpToPx
import utils.formatPaymentDeadline
import utils.formatProviderTitle
import widgets.BannerBlock
import widgets.SquareBannerBlock
import widgets.showRating

import ru.talvira.api.model.ApiOrder
import ru.talvira.api.model.ApiPartnerSummary
import ru.talvira.api.model.ApiPromoCode
import ru.talvira.api.model.ApiPromotionSummary
import ru.talvira.api.model.ApiStatusOrder
import ru.talvira.api.model.OrderOnlinePaymentStatus
import ru.talvira.app.screens.account.AddLoyaltyCardAuthorizationScreen
import ru.talvira.app.screens.account.ReminderListAuthorizationScreen
import ru.talvira.app.screens.chat.ChatScreen
import ru.talvira.app.screens.favorites.OrderedProductListScreen
import ru.talvira.app.screens.loyalty_cards.LoyaltyCardListScreen
import ru.talvira.app.screens.loyalty_cards.LoyaltyCardTypeListScreen
import ru.talvira.app.screens.menu.FAQScreen
import ru.talvira.app.screens.profile.OrderDetailScreen
import ru.talvira.app.screens.referral.PromoCodeScreen
import ru.talvira.app.screens.referral.SharePersonalPromoCodeScreen
import ru.talvira.app.screens.reminder.ReminderListScreen

/**
 * Home screen that builds its scrolling list from a main DelegatesAdapter plus several row
 * adapters, and receives order updates through the two listener interfaces; applyOrders places the
 * orders block in the main list by inserting or removing a DefaultMarginsItem marker.
 */
class HomeScreen : AHomeScreen<HomeScreenBinding>(HomeScreenBinding::class.java), OrderListListener, OrderCountersListener {

    /**
     * Vertical margins in pixels; each implementation converts its dp values with dpToPx when the
     * object is created.
     */
    private interface ItemSpacing {
        val topMargin: Int
        val bottomMargin: Int
    }

    /**
     * 8dp top and 16dp bottom; applyOrders treats the first instance of this class in the main
     * adapter as the slot where the orders block sits.
     */
    private class DefaultMarginsItem : ItemSpacing {
        override val topMargin: Int = dpToPx(8)
        override val bottomMargin: Int = dpToPx(16)
    }

    /**
     * Same 8dp top as DefaultMarginsItem but only 8dp bottom instead of 16dp.
     */
    private class LargeSpacingItem : ItemSpacing {
        override val topMargin: Int = dpToPx(8)
        override val bottomMargin: Int = dpToPx(8)
    }

    /**
     * Same margins as DefaultMarginsItem; as a data class, two blocks are equal when their text is
     * equal.
     */
    private data class BannerReferralBlock(val text: CharSequence) : ItemSpacing {
        override val topMargin: Int = dpToPx(8)
        override val bottomMargin: Int = dpToPx(16)
    }

    /**
     * Equality compares the lambda reference, so two items with different lambda instances are
     * never equal even if the lambdas do the same thing.
     */
    private data class MoreItem(
        val onClick: () -> Unit
    ) : AdapterItem


    private data class PromotionItem(
        val promotion: ApiPromotionSummary,
    ) : AdapterItem

    @Volatile private var ordersCount: Int = 0
    @Volatile private var announceSheet: AnnounceV2BottomSheet.State<*>? = null
    /**
     * openLoyaltyCards reads this: any value above 0 leads to the card list instead of the card
     * type list.
     */
    @Volatile private var activeTab: Int = 0
    private var cachedItems: List<Any>? = null

    private val homeSection = Section.Home

    /**
     * eventsBinder and favoriteBinder use different banner places and labels but the same default
     * margins.
     */
    private val eventsBinder: BannerBlock = BannerBlock(CustomMarginsItem(), BannerPlace.AppsMainPageBanner, this, "banner")
    /**
     * The square banner gets 0 top margin and 8dp bottom margin, unlike the default margins used
     * by the other banner blocks.
     */
    private val cartBinder: SquareBannerBlock =
        SquareBannerBlock(CustomMarginsItem(0, dpToPx(8)), BannerPlace.AppsMainPageBanner, this, "Square banner")
    private val favoriteBinder = BannerBlock(CustomMarginsItem(), BannerPlace.AppsMainPage2Banner, this, "banner 2")

    /** Blocks of the home list */
    private val adapter: DelegatesAdapter = buildHomeAdapter()

    private val brandsRow: DelegatesAdapter = createKitAdapter()

    /**
     * These rows come from the same factory and differ only in the "source_block" value passed to
     * it.
     */
    private val productsRow: DelegatesAdapter = buildMoreItemsAdapter("source_block" to "useful for you")

    private val bannerAdapter = buildMoreItemsAdapter("source_block" to "ordered products")

    private val favoritesRow = buildMoreItemsAdapter("source_block" to "seasonal products")

    private val mightNeedAdapter = buildMoreItemsAdapter("source_block" to "might needing")

    private val pressListAdapter = buildReadingLinksAdapter()

    /** Pharmacy partners */
    private val categoriesRow = createPartnersBlock()

    private val promotionsAdapter = buildSectionsAdapter()

    private val bannerRow = buildBannersAdapter()

    /** Orders list */
    private val ordersAdapter = createOrderAdapter()

    /**
     * A factory lambda is passed instead of a screen instance, so the search screen is created
     * only when the holder invokes it.
     */
    private val searchController = SearchScreenHolder({ createSearchScreen() })

    /**
     * The set takes nullable strings, so a null id can be stored once like any other id.
     */
    private var shownAnnounceIds: HashSet<String?> = HashSet()

    companion object

    private fun orderIdOf(order: ApiOrder): Long = order.orderId

    /**
     * Three cases, checked in order: not authorized goes to the authorization screen; authorized
     * with screen.activeTab above 0 goes to the card list; otherwise, for example authorized with
     * activeTab 0, it goes to the card type list.
     */
    private fun openLoyaltyCards(isAuthorized: Boolean, screen: HomeScreen) {
        when {
            isAuthorized.not() -> screen.openScreen(AddLoyaltyCardAuthorizationScreen())
            screen.activeTab > 0 -> screen.openScreen(LoyaltyCardListScreen())
            else -> screen.openScreen(LoyaltyCardTypeListScreen())
        }
    }

    /**
     * Fills one recycled order row: computes the order flags once, then sets texts, the timeline,
     * icon, colors, background and click handler from them.
     */
    private fun bindOrder(
        screen: HomeScreen,
        binding: OrderItemBinding,
        @Suppress("unused") adapter: ItemHolder, @Suppress("unused") position: Int, order: ApiOrder
    ) {

        val collecting = isCollectingOrder(order)
        val delivering = isDeliveryOrder(order)
        val awaiting = isExtendedPickup(order)
        val reserved = isReservation(order)

        val paymentStatus = onlinePaymentStatus(order)
        val deliveryType = order.deliveryInfo?.deliveryType

        // False only when online payment is awaited; the delivery branches use it to show a
        // payment deadline and a warning icon instead of the delivery type.
        val showWarningSecond = paymentStatus != OrderOnlinePaymentStatus.AwaitPayment
        val completed = isFinished(order.status)
        // A finished or expiring order overrides icon, status color, background and text colors
        // with the warning variants.
        val showWarning = completed || order.status.isExpiring

        binding.providerInfo.applyText {
            providerTitle(order, delivering, awaiting, it)
        }

        binding.orderNumber.applyText {
            orderNumberText(order, it)
        }

        binding.orderPrice.applyOptionalText(true) {
            orderPriceText(order.status, order, it)
        }

        binding.warningInfo.applyOptionalText(true) {
            warningText(order.status, it)
        }

        // INVISIBLE rather than GONE keeps the timeline's space, so finished orders keep the same
        // row height.
        binding.orderTimelineTitle.visibility = if (completed) View.INVISIBLE else View.VISIBLE
        binding.orderTimeline.visibility = if (completed) View.INVISIBLE else View.VISIBLE

        // Cleared first because rows are reused and some branches below set nothing, which would
        // otherwise leave the previous order's timeline text.
        binding.orderTimelineTitle.text = null
        binding.orderTimeline.text = null
        // Collecting orders try, in order: extended-pickup delivery time, assembly status, payment
        // deadline when payment is awaited, then delivery type. Example: a delivery order awaiting
        // payment with no assembly status shows the deadline title.
        if (order.status.isCollecting) {
            val assembly = order.status.assemblyStatus

            if (awaiting && order.deliveryAtText != null) {
                binding.orderTimelineTitle.setText(R.string.order_delivery_at_title)
                binding.orderTimeline.text = order.deliveryAtText
            } else if (collecting && assembly != null) {
                binding.orderTimelineTitle.text = assembly.label
                binding.orderTimeline.text = assembly.text
            } else if (delivering && !showWarningSecond) {
                binding.orderTimelineTitle.setText(R.string.order_payment_deadline_title)
                // If the deadline is missing, the title is shown with empty timeline text.
                binding.orderTimeline.text = order.paymentInfo?.paymentDeadlineAt?.let {
                    formatPaymentDeadline(it, screen.settings().timeZone())
                }
            } else if (delivering && deliveryType != null) {
                binding.orderTimelineTitle.setText(R.string.order_delivery_type_title)
                binding.orderTimeline.text = screen.deliveryTypeText(deliveryType)
            }
        } else if (order.status.isReady) {
            // Ready orders show the reservation end first, then the delivery type for paid
            // delivery orders.
            if (reserved && order.reservationEndsAtText != null) {
                binding.orderTimelineTitle.setText(R.string.order_reservation_ends_title)
                binding.orderTimeline.text = order.reservationEndsAtText
            } else if (delivering && showWarningSecond && deliveryType != null) {
                binding.orderTimelineTitle.setText(R.string.order_delivery_type_title)
                binding.orderTimeline.text = screen.deliveryTypeText(deliveryType)
            }
        }

        // The icon mirrors the timeline choice, so a delivery order awaiting payment while
        // collecting gets the warning icon even without showWarning.
        val statusIcon = when {
            showWarning -> R.drawable.ic_order_warning
            order.status.isShipping -> R.drawable.ic_order_shipping
            order.status.isCollecting -> when {
                awaiting && order.deliveryAtText != null -> R.drawable.ic_order_default
                delivering -> if (showWarningSecond) R.drawable.ic_order_default else R.drawable.ic_order_warning
                else -> R.drawable.ic_order_default
            }
            order.status.isReady -> when {
                reserved && order.reservationEndsAtText != null -> R.drawable.ic_order_reserved
                delivering && showWarningSecond && deliveryType != null -> R.drawable.ic_order_delivery

                else -> R.drawable.ic_order_default
            }
            else -> R.drawable.ic_order_default
        }
        // Precedence is warning, then delivery, then ready; for example, a ready delivery order
        // gets the delivery color.
        val statusColor = when {
            showWarning -> R.color.order_status_warning
            delivering -> R.color.order_status_delivery
            order.status.isReady -> R.color.order_status_ready
            else -> R.color.order_status_default
        }

        binding.orderStatus.run {
            text = order.status.name
            TextViewCompat.setCompoundDrawableTintList(this, ContextCompat.getColorStateList(context, statusColor))
            setCompoundDrawablesRelativeWithIntrinsicBounds(statusIcon, 0, 0, 0)
        }

        // The background uses the same precedence as statusColor, so the row and its status label
        // always agree.
        binding.root.setBackgroundResource(when {
            showWarning -> R.drawable.bg_order_warning
            delivering -> R.drawable.bg_order_delivery
            order.status.isReady -> R.drawable.bg_order_ready

            else -> R.drawable.bg_order_default
        })

        // Only a ready reservation without a warning switches all texts to the ready color;
        // otherwise primary and secondary text colors are used.
        val textColor = ContextCompat.getColor(binding.root.context,
            if (!showWarning && reserved && order.status.isReady)
                R.color.order_status_ready else R.color.order_text_primary
        )
        val textAccentColor = ContextCompat.getColor(binding.root.context,
            if (!showWarning && reserved && order.status.isReady)
                R.color.order_status_ready else R.color.order_text_secondary
        )
        binding.orderTimelineTitle.setTextColor(textAccentColor)
        binding.providerInfo.setTextColor(textAccentColor)
        binding.orderNumber.setTextColor(textColor)
        binding.orderStatus.setTextColor(textColor)
        binding.orderTimeline.setTextColor(textColor)
        binding.orderPrice.setTextColor(textColor)

        // The listener is replaced on every bind, so a reused row opens the order it currently
        // shows.
        binding.root.setOnClickListener {
            openOrderDetail(screen, order, it)
        }
    }

    private fun openReminders(screen: HomeScreen, availableAuthorized: Boolean) {
        // The open is tracked before the authorization check, so both branches are counted.
        screen.tracker().trackScreenOpen(Screen.ReminderList, Screen.Home)

        when {
            availableAuthorized -> screen.openScreen(ReminderListScreen())
            else -> screen.openScreen(ReminderListAuthorizationScreen())
        }
    }

    /**
     * A delivery order with a provider shows that provider's title, an extended pickup with a
     * pickup point shows that point's title, and anything else falls back to the pharmacy title.
     */
    private fun providerTitle(
        order: ApiOrder,
        delivering: Boolean,
        awaiting: Boolean,
        context: Context,
    ): CharSequence? {
        val delivery = order.deliveryProvider
        val dropOff = order.extendedPickup
        return when {
            delivering && delivery != null -> formatProviderTitle(delivery.title, context, R.string.order_delivery_provider)
            awaiting && dropOff != null -> formatProviderTitle(dropOff.title, context, R.string.order_extended_pickup)
            else -> order.pharmacy.title
        }
    }

    private fun openSharePromoCode(screen: HomeScreen) {
        screen.openScreen(SharePersonalPromoCodeScreen())
    }

    private fun orderNumberText(order: ApiOrder, context: Context): CharSequence? =
        context.getString(R.string.order_number, order.displayOrderId.trim())

    private fun openOrderedProducts(screen: HomeScreen) {
        screen.openScreen(OrderedProductListScreen())
    }

    /**
     * No price is shown when the cart count or price changed; warningText shows a message for
     * exactly those cases instead.
     */
    private fun orderPriceText(orderStatus: ApiStatusOrder, order: ApiOrder, @Suppress("unused") context: Context): CharSequence? =
        if (orderStatus.isCartCountChanged || orderStatus.isCartPriceChanged) null
        else PriceFormatter.format(order.amountTotal)

    private fun openChat(screen: HomeScreen) {
        // goToChat receives a block that sets the chat source to Account on the opened chat
        // screen.
        screen.goToChat { goToChatAccount() }
    }

    /**
     * Only one warning is shown; a count change wins over a price change, which wins over an
     * expired assembly.
     */
    private fun warningText(orderStatus: ApiStatusOrder, context: Context): CharSequence? =
        when {
            orderStatus.isCartCountChanged -> context.getString(R.string.order_cart_count_changed)
            orderStatus.isCartPriceChanged -> context.getString(R.string.order_cart_price_changed)
            orderStatus.isAssemblyExpired -> context.getString(R.string.order_assembly_expired)
            else -> null
        }

    private fun ChatScreen.goToChatAccount() {
        setSource(ChatScreen.Source.Account)
    }

    private fun openOrderDetail(screen: HomeScreen, order: ApiOrder, @Suppress("unused") view: View) {
        // The tap is tracked with the order's parameters before the detail screen opens.
        screen.trackEvent("Order details tap", EventParams.Order.of(order))
        screen.openScreen(OrderDetailScreen().withOrder(order))
    }

    private fun openPromoCode(screen: HomeScreen, promoCode: ApiPromoCode) {
        screen.openScreen(PromoCodeScreen().withPromoCode(promoCode))
    }

    /**
     * A single delegate handles items that are ApiPartnerSummary and binds them through
     * bindPartner with this screen.
     */
    private fun createPartnersBlock(): DelegatesAdapter = DelegatesAdapter(
        ItemHolder.SimpleDelegate(
            { it is ApiPartnerSummary }, PartnerItemBinding::class.java, null,
        ) { binding: PartnerItemBinding, holder: ItemHolder, position: Int, item: ApiPartnerSummary ->
            bindPartner(this, binding, holder, position, item)
        }
    )

    private fun openFaq(screen: HomeScreen) {
        screen.openScreen(FAQScreen())
    }

    private fun bindPartner(
        screen: HomeScreen,
        binding: PartnerItemBinding,
        @Suppress("unused") adapter: ItemHolder, @Suppress("unused") position: Int, item: ApiPartnerSummary
    ) {
        binding.image.loadImage(item.image, 0, 0)
        binding.root.setOnClickListener { view ->
            openPartner(screen, item, view)
        }

        binding.rating.showRating(item.rating.totalRating)
    }

    /**
     * Syncs the orders adapter and the DefaultMarginsItem marker in the main list, with four
     * cases: an empty main list, a missing marker, a marker with new orders, and a marker with no
     * orders.
     */
    private fun applyOrders(orders: List<ApiOrder>?) {
        // Only rebuild the list when the orders actually changed
        if (ordersAdapter.items() != orders) {
            // -1 means the orders block is not in the main list yet.
            val slot = adapter.items().indexOfFirst { it is DefaultMarginsItem }
            val isEmpty = adapter.items().isEmpty()
            // While the main list is still empty, only the orders are stored and no marker is
            // inserted.
            if (isEmpty && !orders.isNullOrEmpty()) {
                ordersAdapter.setItems(orders)
            } else if (slot == -1) {
                if (!orders.isNullOrEmpty()) {
                    // The orders block goes right before the first section
                    val scrollOffset = adapter.items().indexOfFirst { it is SectionItem && it.index == 0 }
                    // Compares the layout manager's u2() result with the insert position; only
                    // when they match is a scroll to the new block scheduled.
                    val scrollToEnd = (binding.recycler.layoutManager as? LinearLayoutManager)?.u2() == scrollOffset
                    ordersAdapter.setItems(orders)
                    (adapter.items() as MutableList<ItemSpacing>).add(scrollOffset, DefaultMarginsItem())
                    // Only the inserted position is reported, so the other rows are not rebound.
                    adapter.notifyItemInserted(scrollOffset)
                    if (scrollToEnd) {
                        val recycler = binding.recycler
                        // post delays the scroll until after the insertion has been processed, so
                        // the target position exists.
                        recycler.post { scrollRecyclerTo(recycler, scrollOffset) }
                    }
                } else {
                    // No marker and no orders: the adapter just keeps an empty list, and the main
                    // list is left as it is.
                    ordersAdapter.setItems(orders ?: emptyList())
                }
            } else if (!orders.isNullOrEmpty()) {
                // When the marker exists, its row is refreshed and the orders adapter rebinds all
                // rows, since items may have been added, removed or reordered.
                ordersAdapter.replaceItems(orders)
                adapter.notifyItemChanged(slot)
                ordersAdapter.notifyDataSetChanged()
            } else {
                // Orders went empty: the marker is removed and its removal reported, so the
                // block's margins disappear too.
                ordersAdapter.setItems(orders ?: emptyList())
                (adapter.items() as MutableList<ItemSpacing>).removeAt(slot)
                adapter.notifyItemRemoved(slot)
            }
        }
        // Runs on every call, even when the orders did not change.
        bannerRow.update { orders }
    }
}
