/*
 * Runs one of two suspend loading jobs, chosen by the constructor that built the object: cart
 * analogs for a pharmacy selector, or the full detail of an order. The analog path fetches analogs
 * for the given product ids, caches them on the screen under the query, and refreshes the product
 * and pharmacy adapters when any analog exists. The order path loads the order, and banners for
 * collecting orders. It then preloads images, reads favorite pharmacies, builds an ordered list of
 * display items, publishes it as the screen's state and stops polling once the order is finished.
 * Fields the chosen constructor does not set stay null or empty, and each path reads only its own.
 */
package unnamed

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.bumptech.glide.Glide
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.talvira.api.model.ApiOrder
import ru.talvira.api.model.ApiProductOrder
import ru.talvira.app.App
import ru.talvira.app.screens.order.AnOrderDetailScreen
import ru.talvira.app.screens.pharmacies.APharmacySelectorScreen

/**
 * Implements the suspend function type, so an instance can be invoked as a suspend block that
 * takes a CoroutineScope; invoke ignores the scope argument.
 */
class OrderDetailLoader : suspend (CoroutineScope) -> Unit {

    // 0 loads cart analogs for the pharmacy selector, 1 loads an order for the order screen
    private val mode: Int

    /**
     * Order-path state, set only by the first constructor and left null on the analog path.
     */
    private var orderScreen: AnOrderDetailScreen? = null
    private var context: Context? = null
    /**
     * Used as both width and height when preloading the status image with Glide; stays 0 unless
     * the order constructor set it.
     */
    private var imageSize: Int = 0
    /**
     * Optional callback run on the main dispatcher after the order state is published; null skips
     * it.
     */
    private var onOrderLoaded: ((ApiOrder) -> Unit)? = null

    /**
     * Analog-path state, set only by the second constructor and never read by the order path.
     */
    private var pharmacyScreen: APharmacySelectorScreen? = null
    private var productIds: List<Long> = emptyList()
    /**
     * Supplies pharmacyId and partnerId for the request and is the key for the results in the
     * screen's analogsCache.
     */
    private var analogsQuery: AnalogsQuery? = null
    private var productsAdapter: ProductsAdapter? = null
    /**
     * Passed unchanged, together with the analog map, to buildItems when the product list is
     * rebuilt.
     */
    private var cartItems: List<Any> = emptyList()
    private var pharmaciesAdapter: PharmaciesAdapter? = null
    /**
     * Index of the pharmacy row that is refreshed after analogs arrive.
     */
    private var position: Int = 0

    constructor(
        screen: AnOrderDetailScreen,
        context: Context,
        imageSize: Int,
        onOrderLoaded: ((ApiOrder) -> Unit)?
    ) {
        // Makes invoke take the order branch.
        mode = 1
        this.orderScreen = screen
        this.context = context
        this.imageSize = imageSize
        this.onOrderLoaded = onOrderLoaded
    }

    constructor(
        screen: APharmacySelectorScreen,
        productIds: List<Long>,
        analogsQuery: AnalogsQuery,
        productsAdapter: ProductsAdapter,
        cartItems: List<Any>,
        pharmaciesAdapter: PharmaciesAdapter,
        position: Int
    ) {
        // Makes invoke take the analog branch.
        mode = 0
        this.pharmacyScreen = screen
        this.productIds = productIds
        this.analogsQuery = analogsQuery
        this.productsAdapter = productsAdapter
        this.cartItems = cartItems
        this.pharmaciesAdapter = pharmaciesAdapter
        this.position = position
    }

    /**
     * Any mode other than 0 goes to the order path, so the dispatch depends only on which
     * constructor ran.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> loadAnalogs()
            else -> loadOrderDetails()
        }
    }

    /**
     * A null response ends the call with nothing cached or redrawn. Results are indexed by target
     * product id, so when two analogs target the same product, associateBy keeps the later one.
     */
    private suspend fun loadAnalogs() {
        // These !! throw if the object came from the order constructor, which leaves both fields
        // null.
        val query = analogsQuery!!
        val screen = pharmacyScreen!!
        val analogs = App.api.loadCartAnalogs(productIds, query.pharmacyId, query.partnerId) ?: return
        val analogsByProduct = analogs.associateBy { it.target.productId }
        // Stored before the redraw check, so a result in which every analog is None is still
        // recorded for this query.
        screen.analogsCache[query] = analogsByProduct
        // Only redraw when at least one product actually has an analog
        if (analogs.any { analogKind(it) != AnalogKind.None }) {
            val adapter = productsAdapter!!
            // The adapter's item list is replaced as a whole by one rebuilt from the cart items
            // and the analog map, and then the pharmacy row at position is refreshed.
            adapter.items = screen.buildItems(cartItems, analogsByProduct)
            adapter.notifyChanged()
            pharmaciesAdapter!!.refreshItem(position)
        }
    }

    /**
     * Fails early by publishing an error state before any image or favorites work. Otherwise it
     * assembles the items top to bottom, and the order of the additions below sets the order of
     * rows on screen.
     */
    private suspend fun loadOrderDetails() {
        val screen = orderScreen!!
        val context = context!!
        val orderCall = screen.loadOrder()
        val order = orderCall?.result
        // Banners are requested only when the status is collecting. A null call, order or status
        // gives false, so bgCall stays null and no banner block is added later.
        val shouldChangeBg = order?.status?.isCollecting == true
        val bgCall = if (shouldChangeBg) {
            App.repositories.banners.load(false)
        } else null

        // A missing call publishes an error whose 404 flag is false.
        if (orderCall == null) {
            screen.state.publish(OrderErrorState(false))
            return
        }

        if (order == null) {
            // The flag is true only when the error code is exactly 404; any other code, or no
            // error at all, gives false.
            screen.state.publish(OrderErrorState(orderCall.error?.code == 404))
            return
        }

        // Preload images
        Glide.with(context).load(App.images.statusImageUrl(order.status)).d(ze3.e).preload(imageSize, imageSize)

        // Banner images are preloaded at Glide's default size, while the status image above uses
        // imageSize for both sides.
        bgCall?.forEach { banner ->
            Glide.with(context).load(App.images.imageUrl(banner.image)).d(ze3.e).preload()
        }

        // Guests get an empty set with no request. For an authorized user the favorites of the
        // session's city become a set of ids, and a null response also gives an empty set.
        val favoritesIds: Set<Long> = if (!App.prefs.isAuthorized) {
            emptySet()
        } else {
            val api = App.api
            api.loadFavoritePharmacies(api.session.cityId())?.map { it.id }?.toSet() ?: emptySet()
        }

        // True when the favorite set is empty, which covers every guest and every failed favorites
        // request.
        val favoritesMode = favoritesIds.isEmpty()
        val hasCompletedOrders = App.prefs.lastStatus?.hasCompletedOrders == true
        // The hint is offered only while it is not yet marked shown, and only with no favorites
        // and no completed orders. If favorites exist, or completed orders exist,
        // markFavoritesHintShown is called and false is returned. With neither, nothing is marked,
        // so later loads can offer the hint again.
        val showFavoriteHint = if (!App.prefs.favoritesHintShown) {
            if (!favoritesMode) {
                App.prefs.markFavoritesHintShown()
                false
            } else if (!hasCompletedOrders) {
                true
            } else {
                App.prefs.markFavoritesHintShown()
                false
            }
        } else {
            false
        }

        val orderState = screen.state
        val isOwnOrder = screen.isOwnOrder
        val partner = order.partner
        val isExpressPickup = OrderKind.ExpressPickup.matches(order)
        val isDelivery = OrderKind.Delivery.matches(order)
        val isExtendedPickup = OrderKind.ExtendedPickup.matches(order)
        val pickupOrder = isPharmacyPickup(order)
        val paymentState = paymentStateOf(order)
        val deliveryInfo = order.deliveryInfo
        val deliveryType = deliveryInfo?.deliveryType
        // Every payment state except AwaitPayment counts as settled, None included.
        val paymentSettled = paymentState != PaymentState.AwaitPayment
        val status = order.status
        val assemblyStatus = status.assemblyStatus
        // False when the status has no assembly status.
        val assemblyToday = assemblyStatus != null && assemblyStatus.isToday
        // Null when the city timezone does not resolve; the created-at formatter then gets no
        // zone.
        val zone = zoneIdOf(order.city.timezone)

        val items = mutableListOf<Any>()

        // Orders the user does not own start with a rating header, placed above the status card.
        if (!isOwnOrder) {
            items += NoticeHeaderItem(context.getString(R.string.rateOrderTitle))
        }

        val forDelivery = OrderKind.Delivery.matches(order)
        val forExtendedPickup = OrderKind.ExtendedPickup.matches(order)
        val forExpressPickup = OrderKind.ExpressPickup.matches(order)
        val statusPaymentState = paymentStateOf(order)
        val orderStatus = order.status
        // Covers both assembly-expired and cancelled statuses, and decides whether the status card
        // gets a button.
        val expired = orderStatus.isAssemblyExpired || orderStatus.isCancelled
        // Delivery orders use a different created-at string than the other kinds; both take the
        // formatted creation time as their format argument.
        val createdRes = if (forDelivery) 2131953132 else 2131953133
        val createdAt = order.createdAt
        val pattern = context.getString(2131953120)
        val formatter = if (zone == null) {
            DateTimeFormatter.ofPattern(pattern, appLocale)
        } else {
            DateTimeFormatter.ofPattern(pattern, appLocale).withZone(zone)
        }
        val createdText = context.getString(createdRes, createdAt.format(formatter))
        // Clickable only when neither the count nor the price of the cart changed. Beyond that it
        // needs express pickup that is not collecting, any extended pickup, or delivery whose
        // payment state is None or Paid. For example, a delivery order in AwaitPayment is not
        // clickable.
        val statusClickable = !orderStatus.isCartPriceChanged && !orderStatus.isCartCountChanged &&
            (forExpressPickup && !orderStatus.isCollecting || forExtendedPickup ||
                forDelivery && (statusPaymentState == PaymentState.None || statusPaymentState == PaymentState.Paid))
        // Only own cancelled orders that the user can complete get a note. The pharmacy-expiry
        // check comes first because the general case would otherwise catch those orders too.
        val cancelNote: CharSequence? =
            if (isOwnOrder && orderStatus.isCancelled && orderStatus.isCompletableByUser &&
                orderStatus.isExpiredCancelledByPharmacy
            ) {
                screen.getText(2131953052)
            } else if (isOwnOrder && orderStatus.isCancelled && orderStatus.isCompletableByUser) {
                screen.getText(2131953051)
            } else {
                null
            }
        // 0 means no button: used for other users' orders and for orders that are neither
        // assembly-expired nor cancelled. Payment-expired orders and pharmacy-expired
        // cancellations get one label, and other expired or cancelled orders get the other.
        val buttonRes = if (!isOwnOrder || !expired) {
            0
        } else if (orderStatus.isPaymentExpired || orderStatus.isExpiredCancelledByPharmacy) {
            2131953080
        } else {
            2131951924
        }
        // A blocked-by-pharmacy cancellation always yields a description, with partner name and
        // phones only when the trimmed name is non-empty. For other statuses a blank description
        // yields none, and the blocked-orders notice gets its own type.
        val description: StatusDescription? = if (orderStatus.isCancelledBlockedByPharmacy) {
            val descriptionData = orderStatus.descriptionData
            if (descriptionData == null) {
                PlainDescription(orderStatus.description)
            } else {
                val partnerName = descriptionData.partnerName?.trim()
                if (!partnerName.isNullOrEmpty()) {
                    PartnerDescription(orderStatus.description, partnerName, descriptionData.partnerPhones)
                } else {
                    PlainDescription(orderStatus.description)
                }
            }
        } else if (orderStatus.description.isBlank()) {
            null
        } else if (orderStatus.isBlockedOrdersNotice) {
            BlockedNoticeDescription(orderStatus.description)
        } else {
            PlainDescription(orderStatus.description)
        }

        // The status card is always added, right after the optional rating header.
        items += StatusItem(
            statusIconRes(OrderKind.fromType(order.type), order.status),
            App.images.statusImageUrl(orderStatus),
            createdText,
            order.displayOrderId.trim(),
            orderStatus.name,
            description,
            buttonRes,
            cancelNote,
            statusClickable
        )

        // The push prompt needs an own order with settled payment whose status shows no cart
        // change and is neither assembly-expired nor expiring.
        if (isOwnOrder && paymentSettled && !status.isCartCountChanged && !status.isCartPriceChanged &&
            !status.isAssemblyExpired && !status.isExpiring
        ) {
            // When system notifications are off, the prompt is always added. When they are on, it
            // is added only if the profile's subscriptions set pushOrders to false; a missing
            // profile or missing subscriptions does not count as disabled.
            if (App.prefs.orderPushPromptEnabled && (status.isCollecting || status.isReady || status.isShipping)) {
                if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                    val subscriptions = App.prefs.profile?.subscriptions
                    val pushDisabled = if (subscriptions != null) subscriptions.pushOrders == false else false
                    if (pushDisabled) {
                        items += PushPromptItem
                    }
                } else {
                    items += PushPromptItem
                }
            }
        }

        // products is what the screen's main product list shows; changedProducts is non-null only
        // in the count-changed branch.
        var products: List<ApiProductOrder> = emptyList()
        val changedProducts: List<ApiProductOrder>?
        if (status.isCartCountChanged) {
            items += TitleItem(if (isExpressPickup) 2131953151 else 2131953152)
            // Changed products are lines whose updated count is below the ordered count, for
            // example 3 updated to 1, or to 0.
            changedProducts = order.products.filter {
                val updatedCount = it.updatedCount
                updatedCount != null && updatedCount < it.count
            }
            items += ProductsItem(3L, screen.changedProductsAdapter)
            if (isOwnOrder) {
                items += CartChangedItem(2131953057, order)
            }
            items += TitleItem(2131953099)
            // Remaining products drop only lines updated to 0 or below. The count uses updated
            // counts where present: counts 2 and 3, updated to null and 1, give 2 + 1 = 3.
            val remaining = order.products.filter {
                val updatedCount = it.updatedCount
                updatedCount == null || updatedCount > 0
            }
            val count = remaining.sumOf { it.updatedCount ?: it.count }
            val amount = order.updatedCartAmount ?: order.amount
            val amountTotal = order.updatedCartAmountTotal ?: order.amountTotal
            val deliveryPrice = deliveryInfo?.deliveryType?.price
            val discount = order.discount
            // Cashback is 0 for cancelled orders and whenever bonuses are disabled.
            val bonusCashback = if (!status.isCancelled) {
                if (App.bonuses.isEnabled()) order.bonusCashback else 0
            } else {
                0
            }
            val bonusesCompleted = if (App.bonuses.isEnabled()) order.status.isCompleted else false
            // No previous total is passed here, unlike in the price-changed branch.
            val totals = OrderTotals(count, amount, amountTotal, null, deliveryPrice, discount, bonusCashback, bonusesCompleted)
            items += ProductsItem(2L, screen.productsAdapter, totals)
            AnOrderDetailScreen.appendSummaryItems(context, items, order)
            screen.appendSummaryActions(context, items, order)
            products = remaining
        } else {
            if (status.isCartPriceChanged) {
                if (isOwnOrder) {
                    items += CartChangedItem(2131953058, order)
                }
                items += TitleItem(2131953153)
                products = order.products
                // The count uses the original quantities because only prices changed, while the
                // amounts prefer the updated values when present.
                val count = order.products.sumOf { it.count }
                val amount = order.updatedCartAmount ?: order.amount
                val amountTotal = order.updatedCartAmountTotal ?: order.amountTotal
                // The original total goes in as previousTotal, next to the updated amountTotal.
                val previousTotal = order.amountTotal
                val deliveryPrice = deliveryInfo?.deliveryType?.price
                val discount = order.discount
                val bonusCashback = if (!status.isCancelled) {
                    if (App.bonuses.isEnabled()) order.bonusCashback else 0
                } else {
                    0
                }
                val bonusesCompleted = if (App.bonuses.isEnabled()) order.status.isCompleted else false
                val totals = OrderTotals(count, amount, amountTotal, previousTotal, deliveryPrice, discount, bonusCashback, bonusesCompleted)
                items += ProductsItem(1L, screen.productsAdapter, totals)
                AnOrderDetailScreen.appendSummaryItems(context, items, order)
                screen.appendSummaryActions(context, items, order)
            } else {
                if (isOwnOrder && !status.isCompleted) {
                    // Branches on the constant's declaration position in PaymentState: 0 adds
                    // nothing, 1 adds a payment deadline, and 2 and 3 each add a price row with
                    // its own text and icon.
                    when (paymentState.ordinal) {
                        0 -> Unit
                        1 -> {
                            // The deadline is moved to the zone stored in prefs before formatting;
                            // a missing deadline passes null.
                            val deadline = order.paymentInfo?.paymentDeadlineAt
                                ?.withZoneSameInstant(App.prefs.zoneId)
                                ?.format(Formats.deadlineFormatter)
                            items += PaymentDeadlineItem(deadline)
                        }
                        2 -> {
                            val text = screen.getText(2131953100)
                            items += InfoRowItem(2131231476, text, formatPrice(order.amountTotal, false), null)
                        }
                        3 -> {
                            val text = screen.getText(2131953101)
                            items += InfoRowItem(2131231454, text, formatPrice(order.amountTotal, false), null)
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                // Only orders that are not assembly-expired and are collecting or ready get a
                // timing row.
                if (!status.isAssemblyExpired) {
                    if (status.isCollecting) {
                        // The changed pickup date is pointed out until the order has been marked as seen
                        val deliveryChangedNote: CharSequence? =
                            if (App.prefs.seenDeliveryChangeOrderIds.contains(screen.orderId) || !isExtendedPickup ||
                                order.isDeliveryAtChanged != true
                            ) {
                                null
                            } else {
                                screen.getText(2131953167)
                            }
                        // For collecting orders the first matching case wins: extended pickup with
                        // a delivery date text, then express pickup with an assembly status, then
                        // settled delivery with a known delivery type.
                        val deliveryAtText = order.deliveryAtText
                        if (isExtendedPickup && deliveryAtText != null) {
                            val text = screen.getText(2131953166)
                            items += InfoRowItem(2131231499, text, deliveryAtText, deliveryChangedNote)
                        } else if (isExpressPickup && assemblyStatus != null) {
                            items += InfoRowItem(2131231499, assemblyStatus.label, assemblyStatus.text, null)
                        } else if (isDelivery && paymentSettled && deliveryType != null) {
                            val text = screen.getText(2131953069)
                            val period = formatDeliveryPeriod(screen.requireContext(), deliveryPeriod(deliveryType))
                            items += InfoRowItem(2131231499, text, period, null)
                        }
                    } else if (status.isReady) {
                        // A ready pickup order shows when its reservation ends; a ready delivery
                        // order with settled payment shows the delivery period instead.
                        val reservationEndsAtText = order.reservationEndsAtText
                        if (pickupOrder && reservationEndsAtText != null) {
                            val text = screen.getText(2131953096)
                            items += InfoRowItem(2131231417, text, reservationEndsAtText, null)
                        } else if (isDelivery && paymentSettled && deliveryType != null) {
                            val text = screen.getText(2131953069)
                            val period = formatDeliveryPeriod(screen.requireContext(), deliveryPeriod(deliveryType))
                            items += InfoRowItem(2131231499, text, period, null)
                        }
                    }
                }
                // Leaving the collecting state removes the order from the seen set, so if it
                // collects again with a changed date, the note above appears again.
                if (!status.isCollecting) {
                    App.prefs.seenDeliveryChangeOrderIds.remove(screen.orderId)
                }
                if (!status.isAssemblyExpired) {
                    val reservationEndsAtText = order.reservationEndsAtText
                    // Picks the label for express pickup assembled today, for express pickup
                    // assembled on another day, or for any other pickup kind.
                    if (status.isCollecting && pickupOrder && reservationEndsAtText != null) {
                        val text = screen.getText(
                            if (isExpressPickup && assemblyToday) {
                                2131953160
                            } else if (isExpressPickup && !assemblyToday) {
                                2131953159
                            } else {
                                2131953161
                            }
                        )
                        items += InfoRowItem(2131231417, text, reservationEndsAtText, null)
                    }
                }
                // The complete-order row appears for own orders that are not cancelled and that
                // the user can complete.
                if (isOwnOrder && !status.isCancelled && status.isCompletableByUser) {
                    items += CompleteOrderItem
                }
            }
            // Every branch except the count-changed one leaves changedProducts null.
            changedProducts = null
        }

        val extendedPickup = order.extendedPickup
        if (isExtendedPickup && extendedPickup != null) {
            items += ExtendedPickupItem(context.getString(2131953105, extendedPickup.title))
        }

        val deliveryProvider = order.deliveryProvider
        // A pickup order shows its pharmacy, with the favorite flag taken from the loaded ids; the
        // notice is dropped once the order is completed or cancelled. Delivery needs both a
        // provider and a partner.
        if (pickupOrder) {
            val notice = if (!status.isCompleted && !status.isCancelled) order.notice else null
            val isFavorite = favoritesIds.contains(order.pharmacy.id)
            val pharmacy = order.pharmacy.copy(isFavorite = isFavorite)
            items += PharmacyItem(pharmacy, notice)
        } else if (isDelivery && deliveryProvider != null && partner != null) {
            items += DeliveryProviderItem(deliveryProvider, partner, order.notice, deliveryProvider.terms)
        }

        // Added only when banners were requested, which happens only for collecting orders, and at
        // least one came back.
        if (!bgCall.isNullOrEmpty()) {
            items += screen.bannersBlock.listItem
        }

        if (isDelivery) {
            if (deliveryInfo != null) {
                items += DeliveryInfoItem(deliveryInfo)
            }
            val courierInfo = order.courierInfo
            if (courierInfo != null) {
                items += CourierItem(courierInfo)
            }
        }

        // Express pickup lists the pharmacy's main and extended phones, formatted, and skips
        // either one when null.
        if (isExpressPickup) {
            val phone = order.pharmacy.phone?.let { formatPhone(it) }
            val phoneExtended = order.pharmacy.phoneExtended
            val phones = listOfNotNull(phone, phoneExtended?.let { formatPhone(it) })
            if (phones.isNotEmpty()) {
                items += PhonesItem(context.getString(2131953103), phones)
            }
        } else if (isExtendedPickup && extendedPickup != null) {
            val phones = extendedPickup.phones
            if (!phones.isNullOrEmpty()) {
                items += PhonesItem(context.getString(2131953104, extendedPickup.title), phones)
            }
        } else if (isDelivery && deliveryProvider != null) {
            val phones = deliveryProvider.phones
            if (!phones.isNullOrEmpty()) {
                val title = context.getString(2131953102, deliveryProvider.title)
                // The third argument is true only while the delivery order is neither completed
                // nor cancelled.
                items += PhonesItem(title, phones, !status.isCompleted && !status.isCancelled)
            }
        }

        val discountCard = order.discountCard
        if (isOwnOrder && !status.isCompleted && !status.isCancelled && discountCard != null) {
            items += DiscountCardItem(discountCard)
        }

        // Skipped when the cart changed, since those branches already added their own products
        // block and summary; this keeps a single products block in the list.
        if (!status.isCartCountChanged && !status.isCartPriceChanged) {
            // Only completed own orders get an action; its last argument is 0 for a single product
            // and 1 for more.
            val productsAction = if (!isOwnOrder || !status.isCompleted) {
                null
            } else if (order.products.size == 1) {
                CompletedProductsAction(screen, order, 0)
            } else {
                CompletedProductsAction(screen, order, 1)
            }
            // Sets products to the full list; in the cart-changed branches products was already
            // set and this block does not run.
            products = order.products
            val count = order.products.sumOf { it.count }
            val amount = order.amount
            val amountTotal = order.amountTotal
            val deliveryPrice = deliveryInfo?.deliveryType?.price
            val discount = order.discount
            val bonusCashback = if (!status.isCancelled) {
                if (App.bonuses.isEnabled()) order.bonusCashback else 0
            } else {
                0
            }
            val bonusesCompleted = if (App.bonuses.isEnabled()) order.status.isCompleted else false
            val totals = OrderTotals(count, amount, amountTotal, null, deliveryPrice, discount, bonusCashback, bonusesCompleted)
            items += ProductsItem(1L, screen.productsAdapter, totals, productsAction)
            AnOrderDetailScreen.appendSummaryItems(context, items, order)
            screen.appendSummaryActions(context, items, order)
        }

        items += ProfileItem(order.profile)

        // A pickup order with a partner gets a send-review action until a review id exists, and a
        // see-review action after that.
        if (isOwnOrder) {
            if (partner != null && pickupOrder) {
                val reviewId = order.reviewId
                if (reviewId == null) {
                    items += ActionItem(OrderAction.SendReview, ReviewAction(screen, partner, order, 0))
                } else {
                    items += ActionItem(OrderAction.SeeReview, ReviewViewAction(screen, partner, reviewId, 1))
                }
            }
            // Cancel comes first, then repeat for completed orders, and the blocked-cancel variant
            // only when neither applies; all three are omitted when the cart changed.
            if (!status.isCartCountChanged && !status.isCartPriceChanged) {
                if (status.isCancelable) {
                    items += ActionItem(OrderAction.Cancel, OrderButtonAction(screen, 2))
                } else if (status.isCompleted) {
                    items += ActionItem(OrderAction.Repeat, OrderButtonAction(screen, 3))
                } else if (status.isCancelableBlocked) {
                    items += ActionItem(OrderAction.Cancel, OrderButtonAction(screen, 4))
                }
            }
        }

        // Missing products get their own title and list near the end, whichever branch ran above.
        if (!order.missingProducts.isNullOrEmpty()) {
            items += TitleItem(if (isExpressPickup) 2131953097 else 2131953098)
            items += ProductsItem(4L, screen.missingProductsAdapter)
        }

        // The checks run in order, so cart changes give TemporaryHide only after the auth, expiry
        // and expiring checks have passed. For example, a price-changed order for an authorized
        // user gives TemporaryHide, while a cancelled order with no cart change gives NotShow.
        val favoriteHint = when {
            !showFavoriteHint -> FavoriteHint.NotShow
            !App.prefs.isAuthorized -> FavoriteHint.NotShow
            status.isAssemblyExpired -> FavoriteHint.NotShow
            status.isExpiring -> FavoriteHint.NotShow
            status.isCartCountChanged -> FavoriteHint.TemporaryHide
            status.isCartPriceChanged -> FavoriteHint.TemporaryHide
            status.isCancelled -> FavoriteHint.NotShow
            status.isCompleted -> FavoriteHint.NotShow
            else -> FavoriteHint.Show
        }

        // The published state bundles the order, banners, items and both product lists in one
        // value.
        orderState.publish(OrderLoadedState(order, bgCall, items, products, changedProducts, favoriteHint))
        screen.renderOrder(order)
        screen.order = order
        screen.renderOrder(order)

        // A finished order no longer needs to be refreshed
        if (order.status.isCompleted || order.status.isCancelled) {
            // A null polling job is skipped; the reference is cleared after stopping.
            screen.pollingJob?.let { stopPolling(it) }
            screen.pollingJob = null
        }

        // Copied to a local so the null check and the call use the same value; the callback runs
        // on the main dispatcher only after the state is published.
        val callback = onOrderLoaded
        if (callback != null) {
            withContext(Dispatchers.Main) {
                callback(order)
            }
        }
    }
}
