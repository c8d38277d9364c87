/*
 * Turns the server cart response and the current cart context into screen state for the cart and
 * publishes it. The companion's updateState does the main work. It picks the pickup or delivery
 * section, splits that section's available products into checked and unchecked using the
 * response's unchecked ids, and chooses a section and a status. It then publishes a header
 * CartData into cartContent and an ordered list of mixed rows into cartFooter. Private helpers add
 * the product rows, disabled-group headers, reason titles and reason actions. The init block
 * starts four collectors that share this instance, and two of them also share a holder seeded with
 * the cart context.
 */
package unnamed

import ru.talvira.api.model.ApiCartDisabledProduct
import ru.talvira.api.model.ApiCartProduct
import ru.talvira.api.model.ApiCartRequestItem
import ru.talvira.api.model.ApiUserCartResponse
import ru.talvira.app.logic.navigation.TargetAction
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.commons.CartContextState
import ru.talvira.app.model.local.PriceInfo
import ru.talvira.app.model.local.ProductInfo
import ru.talvira.app.model.local.ProductOffer
import ru.talvira.app.model.local.Text

/**
 * Keeps the observable holders and the volatile selection and loading flags that updateState reads
 * and writes. All of the building logic lives in the companion object, which works on an instance
 * passed in.
 */
class CartViewModel : BaseScreen(key = ScreenId.Cart) {

    companion object {
        /**
         * Maps a disabled product's server reason string to a title resource, and returns null for
         * any reason not listed. For "partner", only a PartnerSearch context gets a
         * partner-specific text, chosen by isPickupPartner with the partner title as its argument.
         * Every other context falls back to a generic resource.
         */
        fun reasonTitle(reason: String, cartContextState: CartContextState): Text? = when (reason) {
            "pickup" -> Text.resource(2131952080)
            "delivery" -> Text.resource(2131952073)
            "region" -> Text.resource(2131952081)
            "geo" -> Text.resource(2131952075)
            "partner" -> when (cartContextState) {
                is CartContextState.PartnerSearch -> {
                    if (cartContextState.isPickupPartner) {
                        Text.resource(2131952076, cartContextState.partner.title)
                    } else {
                        Text.resource(2131952077, cartContextState.partner.title)
                    }
                }

                else -> Text.resource(2131952078)
            }

            "favorites" -> when (cartContextState.favoritePharmaciesAmount) {
                // Exactly one favorite pharmacy gives the same resource as the "pharmacy" reason.
                // Any other amount, zero included, takes the else branch.
                1 -> Text.resource(2131952079)
                else -> Text.resource(2131952074)
            }

            "pharmacy" -> Text.resource(2131952079)
            else -> null
        }

        /**
         * Builds the header text from the available and disabled quantities. For example, count 3
         * and disabledCount 2 give total 5, so the result is the plural for 5, a space, and the
         * spanned disabled plural for 2. Count 0 and disabledCount 2 give total 2, which equals
         * disabledCount, so only the spanned disabled plural is produced. If both are 0, the
         * result is null.
         */
        fun countLabel(count: Int, disabledCount: Int): Text? {
            val total = count + disabledCount
            return when {
                total == 0 -> null
                disabledCount == 0 -> Text.plural(2131820573, total, total)
                disabledCount == total -> Text.plural(2131820548, disabledCount, disabledCount).spanned()
                else -> Text.concat(
                    Text.plural(2131820573, total, total),
                    Text.raw(" "),
                    Text.plural(2131820549, disabledCount, disabledCount).spanned()
                )
            }
        }

        /**
         * Reads the services once, then maps each product. Its favorite and subscribed flags come
         * from id sets, where a null set counts as empty, so every flag is false. The effective
         * price is shown, while the whole price object goes to createDeliveryStateDefault. An
         * empty input gives an empty list.
         */
        fun mapToCartItems(
            state: CartViewModel,
            products: List<ProductInfo>,
        ): List<ProductAvailability> {
            val repository = AppServices.get().favoriteScreenState
            val cartContext = AppServices.get().cartContextState
            val favoriteIds = AppServices.get().favoriteProductIds ?: emptySet()
            val subscribedIds = AppServices.get().subscribedProductIds ?: emptySet()

            return products.map { product ->
                val price = repository.getPrice(product)
                ProductAvailability(
                    product = product,
                    priceInfo = price.effectivePrice,
                    isFavorite = product.productId in favoriteIds,
                    isSubscribed = product.productId in subscribedIds,
                    deliveryState = createDeliveryStateDefault(
                        repository,
                        cartContext,
                        product.productId,
                        price
                    ),
                )
            }
        }

        /**
         * All inputs except state default to the current AppServices values and to the state's own
         * selected section, so callers may pass only the view model.
         */
        fun updateState(
            state: CartViewModel,
            cartResponse: ApiUserCartResponse = AppServices.get().cartResponse,
            repository: CartInfo = AppServices.get().favoriteScreenState,
            cartContextState: CartContextState = AppServices.get().cartContextState,
            initiallySelectedSection: CartSection = state.selectedSection,
        ) {
            // wasLoaded is captured before the empty branch can set it. The pending-marker choice
            // further down therefore sees the value from before this call.
            val wasLoaded = state.wasLoaded
            when {
                // An empty cart replaces the content with CartData.EMPTY through update rather
                // than publish, and marks the state as loaded. The footer then holds the empty
                // status, followed by the pending-delivery marker when delivery items are pending.
                cartResponse.isEmpty -> {
                    state.cartContent.update(CartData.EMPTY)
                    state.wasLoaded = true
                    val cartFooter = buildList<Any> {
                        add(StatusEmpty)
                        if (state.pendingDeliveryItems.isNotEmpty()) add(StatusPendingDelivery)
                    }
                    BadgeFormatter.publish(state.cartFooter, cartFooter)
                }

                else -> {
                    // Compute available sections
                    val availableSections = buildList<CartSection> {
                        // Pickup is offered when the response has a pickup block or any shared
                        // disabled products, so shared-only carts still get a section.
                        if (cartResponse.pickupProducts != null || cartResponse.disabledProducts.isNotEmpty()) {
                            add(PickupCartSection)
                        }
                        // Delivery also requires the context to allow delivery. With hasDelivery
                        // false it is never offered, whatever the response holds.
                        if (cartContextState.hasDelivery && (cartResponse.deliveryProducts != null || cartResponse.disabledProducts.isNotEmpty())) {
                            add(DeliveryCartSection)
                        }
                    }
                    // Example: the user had Delivery selected but hasDelivery is now false.
                    // availableSections is then [Pickup], so Pickup is chosen and written back to
                    // state.selectedSection. When no section is available, Pickup is rendered with
                    // empty lists and the stored selection is left unchanged.
                    val actualSelected = when {
                        availableSections.isEmpty() -> PickupCartSection
                        initiallySelectedSection in availableSections -> initiallySelectedSection
                        PickupCartSection in availableSections -> {
                            state.selectedSection = PickupCartSection
                            PickupCartSection
                        }
                        else -> {
                            val fallback = availableSections.first()
                            state.selectedSection = fallback
                            fallback
                        }
                    }

                    if (actualSelected == PickupCartSection) {
                        val pickupAvailable = cartResponse.pickupProducts?.available ?: emptyList()
                        val pickupDisabled = cartResponse.pickupProducts?.disabled ?: emptyList()
                        val cart = AppServices.get()
                        val favoritesIds = cart.favoriteProductIds ?: emptySet()
                        val subscribedIds = cart.subscribedProductIds ?: emptySet()
                        // With no cart context in the response, nothing is unchecked, so every
                        // available product counts as checked.
                        val uncheckedIds = cartResponse.cartContext?.uncheckedProductIds ?: emptySet()
                        val pickupCount = cartResponse.pharmacyCountPickUp

                        // Each available product ends up in exactly one of the checked list, sent
                        // as selectedItems, or the unchecked list, sent as removeItems.
                        val checkedPickupProducts = pickupAvailable.filter { it.product.productId !in uncheckedIds }
                        val checkedPickupItems = checkedPickupProducts.map { ApiCartRequestItem(it.product.productId, it.count) }

                        val uncheckedPickupProducts = pickupAvailable.filter { it.product.productId in uncheckedIds }
                        val uncheckedPickupItems = uncheckedPickupProducts.map { ApiCartRequestItem(it.product.productId, it.count) }

                        // Disabled counts add up item quantities, not entries. For example, shared
                        // counts [2] plus pickup-disabled counts [1, 1] give 4.
                        val sharedDisabledCount = cartResponse.disabledProducts.sumOf { it.count }
                        val pickupDisabledCount = pickupDisabled.sumOf { it.count }
                        val disabledCount = sharedDisabledCount + pickupDisabledCount
                        val analyticsCount = checkedPickupItems.sumOf { it.count }

                        val status: Any
                        val section: SectionState
                        // The first matching case wins. Empty available with some pickup-disabled
                        // gives out of stock. If both are empty, the result is nothing available,
                        // even when shared disabled products exist. If everything is unchecked,
                        // the result is nothing checked. Only then does a non-null pharmacy count
                        // with a non-zero count give a price range, and otherwise the result is no
                        // pharmacies.
                        when {
                            pickupAvailable.isEmpty() && pickupDisabled.isNotEmpty() -> {
                                section = PickupOutOfStockSection
                                status = StatusAllDisabled
                            }

                            pickupAvailable.isEmpty() -> {
                                section = NothingAvailableSection
                                status = StatusNoAvailable
                            }

                            checkedPickupItems.isEmpty() -> {
                                section = NothingCheckedSection
                                status = StatusNoChecked
                            }

                            pickupCount != null && pickupCount.count != 0 -> {
                                // The section and the status share one price built from the
                                // pharmacies' min and max bounds, and both carry the checked
                                // quantity.
                                val price = PriceInfo.fromBounds(pickupCount.priceMin, pickupCount.priceMax)
                                section = PickupItems(
                                    count = analyticsCount,
                                    targetScreen = TargetScreen.MapStorePickingCart,
                                    price = price,
                                )
                                status = PickupPriceRange(
                                    count = analyticsCount,
                                    targetScreen = TargetScreen.MapStorePickingCart,
                                    price = price,
                                )
                            }

                            else -> {
                                section = PickupNoPharmaciesSection
                                status = StatusNoPickupPharmacies
                            }
                        }

                        // The header counts all available quantities, including unchecked ones.
                        // For example, A×2 checked and B×1 unchecked give a header total of 3 but
                        // an analyticsCount of 2.
                        val totalAvailableCount = pickupAvailable.sumOf { it.count }
                        val cartData = CartData(
                            cartHeader = countLabel(totalAvailableCount, disabledCount),
                            hasAvailableProducts = pickupAvailable.isNotEmpty(),
                            hasAvailableSelected = pickupAvailable.size == checkedPickupItems.size,
                            selectedItems = checkedPickupItems,
                            removeItems = uncheckedPickupItems,
                            sectionState = section,
                            selectedSection = PickupCartSection,
                            deliveryStatus = deliveryStatus(cartContextState),
                            analyticsParams = buildAnalyticsParams(cartResponse),
                        )

                        // Footer order is: available rows, the pickup-disabled group (labelled
                        // DeliveryOnly), the shared NotAvailable group, the status, and at most
                        // one pending marker.
                        val footerItems = buildList<Any> {
                            addAvailableProducts(
                                this, pickupAvailable, repository, PickupPriceSelector,
                                favoritesIds, uncheckedIds
                            )
                            addDisabledProducts(
                                this, DisabledGroup.DeliveryOnly, pickupDisabled, repository,
                                favoritesIds, subscribedIds, cartContextState
                            )
                            addSharedDisabledProducts(this, cartResponse, repository, favoritesIds, subscribedIds, cartContextState)
                            add(status)

                            // If the state was already loaded before this call, pending delivery
                            // items add their marker. If it was not, pending pickup items add
                            // theirs. At most one marker is appended.
                            if (wasLoaded && state.pendingDeliveryItems.isNotEmpty()) {
                                add(StatusPendingDelivery)
                            } else if (!wasLoaded && state.pendingPickupItems.isNotEmpty()) {
                                add(StatusPendingPickup)
                            }
                        }

                        // Content is published before the footer, so both reflect the same
                        // response.
                        BadgeFormatter.publish(state.cartContent, cartData)
                        BadgeFormatter.publish(state.cartFooter, footerItems)

                    } else if (actualSelected == DeliveryCartSection) {
                        // This branch mirrors the pickup branch, using the delivery lists,
                        // pharmacyCountDelivery, the delivery price selector and the PickupOnly
                        // disabled group.
                        val deliveryAvailable = cartResponse.deliveryProducts?.available ?: emptyList()
                        val deliveryDisabled = cartResponse.deliveryProducts?.disabled ?: emptyList()
                        val cart = AppServices.get()
                        val favoritesIds = cart.favoriteProductIds ?: emptySet()
                        val subscribedIds = cart.subscribedProductIds ?: emptySet()
                        val uncheckedIds = cartResponse.cartContext?.uncheckedProductIds ?: emptySet()
                        val deliveryCount = cartResponse.pharmacyCountDelivery

                        val checkedDeliveryProducts = deliveryAvailable.filter { it.product.productId !in uncheckedIds }
                        val checkedDeliveryItems = checkedDeliveryProducts.map { ApiCartRequestItem(it.product.productId, it.count) }

                        val uncheckedDeliveryProducts = deliveryAvailable.filter { it.product.productId in uncheckedIds }
                        val uncheckedDeliveryItems = uncheckedDeliveryProducts.map { ApiCartRequestItem(it.product.productId, it.count) }

                        val sharedDisabledCount = cartResponse.disabledProducts.sumOf { it.count }
                        val deliveryDisabledCount = deliveryDisabled.sumOf { it.count }
                        val disabledCount = sharedDisabledCount + deliveryDisabledCount
                        val analyticsCount = checkedDeliveryItems.sumOf { it.count }

                        val section: SectionState
                        val status: Any
                        when {
                            deliveryAvailable.isEmpty() && deliveryDisabled.isNotEmpty() -> {
                                section = DeliveryOutOfStockSection
                                status = StatusAllDeliveryDisabled
                            }
                            deliveryAvailable.isEmpty() -> {
                                section = NothingAvailableSection
                                status = StatusNoAvailable
                            }
                            checkedDeliveryItems.isEmpty() -> {
                                section = NothingCheckedSection
                                status = StatusNoChecked
                            }
                            deliveryCount != null && deliveryCount.count != 0 -> {
                                // This uses the same filter as checkedDeliveryItems, and the
                                // result goes into the delivery scenario parameters.
                                val analyticsProducts = deliveryAvailable
                                    .filter { it.product.productId !in uncheckedIds }
                                    .map { ApiCartRequestItem(it.product.productId, it.count) }
                                // The in-cart flag passed to the delivery scenario is the inverse
                                // of the response's isPickupAvailable.
                                val inCart = !cartResponse.isPickupAvailable
                                val params = TargetScreen.Delivery.Params(analyticsProducts, false, inCart)
                                val partnerAnalytics = TargetAction.StartProductDetailsDeliveryScenario(params)
                                // The section's price is the inexact minimum product price, paired
                                // with the checked quantity and the scenario action.
                                val minPrice = PriceInfo.inexact(deliveryCount.priceMin)
                                val stats = DeliveryInfo(price = minPrice, count = analyticsCount, action = partnerAnalytics)
                                val deliveryPrice = PriceInfo.inexact(deliveryCount.deliveryMinPrice)
                                val deliveryPrice2 = PriceInfo.fromBounds(deliveryCount.priceMin, deliveryCount.priceMax)
                                section = stats
                                // The status total is the inexact minimal delivery price plus the
                                // product price range, combined through PriceInfo's plus operator.
                                // Both parts are also kept separately.
                                status = DeliveryTotalPriceRange(
                                        count = analyticsCount,
                                        total = deliveryPrice + deliveryPrice2,
                                        delivery = deliveryPrice,
                                        products = deliveryPrice2,
                                        action = partnerAnalytics)
                            }
                            else -> {
                                section = DeliveryNoPharmaciesSection
                                status = StatusNoDeliveryPharmacies
                            }
                        }

                        val deliveryTotalCount = deliveryAvailable.sumOf { it.count }
                        val cartData = CartData(
                            cartHeader = countLabel(deliveryTotalCount, disabledCount),
                            hasAvailableProducts = deliveryAvailable.isNotEmpty(),
                            hasAvailableSelected = deliveryAvailable.size == checkedDeliveryItems.size,
                            selectedItems = checkedDeliveryItems,
                            removeItems = uncheckedDeliveryItems,
                            sectionState = section,
                            selectedSection = DeliveryCartSection,
                            deliveryStatus = deliveryStatus(cartContextState),
                            analyticsParams = buildAnalyticsParams(cartResponse),
                        )

                        val footerItems = buildList<Any> {
                            addAvailableProducts(
                                this, deliveryAvailable, repository, DeliveryPriceSelector,
                                favoritesIds, uncheckedIds
                            )
                            addDisabledProducts(
                                this, DisabledGroup.PickupOnly, deliveryDisabled, repository,
                                favoritesIds, subscribedIds, cartContextState
                            )
                            addSharedDisabledProducts(this, cartResponse, repository, favoritesIds, subscribedIds, cartContextState)
                            add(status)

                            if (wasLoaded && state.pendingDeliveryItems.isNotEmpty()) {
                                add(StatusPendingDelivery)
                            } else if (!wasLoaded && state.pendingPickupItems.isNotEmpty()) {
                                add(StatusPendingPickup)
                            }
                        }

                        BadgeFormatter.publish(state.cartContent, cartData)
                        BadgeFormatter.publish(state.cartFooter, footerItems)

                    } else {
                        // This reports the branch through ErrorReporter and publishes neither
                        // content nor footer. Given the selection above, actualSelected is always
                        // PickupCartSection or DeliveryCartSection.
                        ErrorReporter.unexpectedBranch()
                    }
                }
            }
        }

        /**
         * Appends one AvailableOffer per item, with the price picked from the product offer by
         * priceProperty. isChecked uses the same unchecked-id test as the checked and unchecked
         * split in updateState.
         */
        private fun addAvailableProducts(
            content: MutableList<Any>,
            items: List<ApiCartProduct>,
            repository: CartInfo,
            priceProperty: (ProductOffer) -> PriceInfo,
            favoritesIds: Set<Long>,
            uncheckedIds: Set<Long>,
        ) {
            val max = AppServices.get().maxProductQuantityInCart
            for (item in items) {
                val product = item.product.toProductInfo()
                // The in-cart count is looked up again here, separately from the response quantity
                // stored as availableCount.
                val inCart = repository.getProductInCartCount(0, product.productId)
                val price = priceProperty(repository.getPrice(product))
                content += AvailableOffer(
                    product = product,
                    availableCount = item.count,
                    isFavorite = product.productId in favoritesIds,
                    price = price,
                    inCart = inCart,
                    isChecked = product.productId !in uncheckedIds,
                    canIncreaseCount = inCart < max,
                )
            }
        }

        /**
         * A null or empty list adds nothing, not even the group header. Otherwise it adds one
         * header carrying id and count pairs, then one Partially row per item with the effective
         * price and hasCheckBuy set.
         */
        private fun addDisabledProducts(
            content: MutableList<Any>,
            group: DisabledGroup,
            items: List<ApiCartDisabledProduct>?,
            repository: CartInfo,
            favoritesIds: Set<Long>,
            subscribedIds: Set<Long>,
            cartContextState: CartContextState,
        ) {
            if (!items.isNullOrEmpty()) {
                content += DisabledGroupItem(
                    group = group,
                    items = items.map { ApiCartRequestItem(productId = it.product.productId, count = it.count) }
                )
                items.forEach { item ->
                    val apiProduct = item.product
                    val product = apiProduct.toProductInfo()
                    val inCart = repository.getProductInCartCount(0, product.productId)
                    content += CartProductItem(
                        status = DisabledStatus.Partially,
                        product = product,
                        count = item.count,
                        isFavorite = product.productId in favoritesIds,
                        price = repository.getPrice(product).effectivePrice,
                        inCart = inCart,
                        hasCheckBuy = true,
                        cartContextState = cartContextState,
                        isSubscribed = product.productId in subscribedIds,
                        strictAnalogsAction = reasonAction(
                            item.reason,
                            BadgeFormatter.isPositive(apiProduct.strictAnalogsCount)
                        ),
                        strictAnalogsReason = reasonTitle(item.reason, cartContextState)
                    )
                }
            }
        }

        /**
         * Like addDisabledProducts, but for products disabled in every section. Rows are Complete,
         * priced as NotAvailable and without hasCheckBuy, and the header uses the NotAvailable
         * group.
         */
        private fun addSharedDisabledProducts(
            content: MutableList<Any>,
            cartResponse: ApiUserCartResponse,
            repository: CartInfo,
            favoritesIds: Set<Long>,
            subscribedIds: Set<Long>,
            cartContextState: CartContextState,
        ) {
            val disabledProducts = cartResponse.disabledProducts

            if (disabledProducts.isNotEmpty()) {
                content += DisabledGroupItem(
                    group = DisabledGroup.NotAvailable,
                    items = disabledProducts.map { ApiCartRequestItem(productId = it.product.productId, count = it.count) }
                )

                disabledProducts.forEach { item ->
                    val apiProduct = item.product
                    val productId = apiProduct.productId
                    val inCart = repository.getProductInCartCount(0, productId)
                    val product = apiProduct.toProductInfo()
                    content += CartProductItem(
                        status = DisabledStatus.Complete,
                        product = product,
                        count = item.count,
                        isFavorite = productId in favoritesIds,
                        price = PriceInfo.NotAvailable,
                        inCart = inCart,
                        hasCheckBuy = false,
                        cartContextState = cartContextState,
                        isSubscribed = productId in subscribedIds,
                        strictAnalogsAction = reasonAction(
                            item.reason,
                            BadgeFormatter.isPositive(apiProduct.strictAnalogsCount)
                        ),
                        strictAnalogsReason = reasonTitle(item.reason, cartContextState)
                    )
                }
            }
        }

        /**
         * "region" splits on whether strict analogs exist, and anything unlisted becomes a
         * CustomReason. "geo", "partner", "favorites" and "pharmacy" therefore get a custom action
         * here, even though reasonTitle gives them titles. Unknown reasons get a custom action but
         * a null title.
         */
        private fun reasonAction(reason: String, hasStrictAnalogs: Boolean): ReasonAction = when (reason) {
            "pickup" -> PickupReason
            "delivery" -> DeliveryReason
            "region" -> if (hasStrictAnalogs) RegionWithPharmacyReason else RegionReason
            else -> CustomReason(reason)
        }

        /**
         * The first match wins, so a context that allows delivery reports Possible even during a
         * partner search. A favorites search with exactly one active pharmacy id gets the singular
         * status, while any other size gets the plural one.
         */
        private fun deliveryStatus(cartContextState: CartContextState): DeliveryStatus = when {
            cartContextState.hasDelivery -> DeliveryStatus.Possible
            cartContextState is CartContextState.PartnerSearch -> DeliveryStatus.DisabledByPartnerSearch
            cartContextState is CartContextState.FavoritesSearch -> {
                if (cartContextState.activeFavoritePharmacyIds.size == 1) DeliveryStatus.DisabledByFavoriteSearch
                else DeliveryStatus.DisabledByFavoritesSearch
            }
            else -> DeliveryStatus.Hidden
        }

        /**
         * Nests the fields under "empty" and then "false". The count adds up every quantity in
         * response.cart, regardless of the selected section.
         */
        private fun buildAnalyticsParams(response: ApiUserCartResponse): Map<String, Any?> = mapOf(
            "empty" to mapOf(
                "false" to mapOf(
                    "count" to response.cart.sumOf { it.count },
                    "delivery_available" to response.isDeliveryAvailable,
                    "has unavailable products" to response.disabledProducts.isNotEmpty()
                )
            )
        )
    }

    /**
     * Receives the header CartData from updateState, either through publish or, for an empty cart,
     * through update.
     */
    val cartContent = MutableState2<CartData?>()

    /**
     * Holds the footer as one flat list mixing group headers, product rows, a status and pending
     * markers, in display order.
     */
    val cartFooter = MutableState2<List<Any>?>()

    val pendingState = MutableState2<Any?>()
    val searchState = MutableState2<Any?>()

    val requestQueue = MessageSender(15)

    /**
     * updateState reads this as its default section and overwrites it when the stored section is
     * no longer available.
     */
    @Volatile
    var selectedSection: CartSection = PickupCartSection

    /**
     * In the shown code, this is set to true only when an empty cart response is processed.
     * updateState reads it at the start of each call to choose which pending marker to show.
     */
    @Volatile
    var wasLoaded: Boolean = false

    /**
     * Only the emptiness of this list and of pendingDeliveryItems is checked here, when choosing
     * the footer's pending marker.
     */
    @Volatile
    var pendingPickupItems: List<Any> = emptyList()

    @Volatile
    var pendingDeliveryItems: List<Any> = emptyList()


    /**
     * A shared holder is seeded with the current cart context and handed to both
     * CartStateCollectors, one on cart responses and one on context changes. The two flag
     * observers get this instance with 0 for subscriptions and 1 for favorites.
     */
    init {
        val token = ObjectHolder2(0)
        token.value = AppServices.get().cartContextState
        launchInScope(AppServices.get().cartResponseState, ScopeProvider.of(this), CartStateCollector(token, this))
        launchInScope(AppServices.get().cartContextFlow, ScopeProvider.of(this), CartStateCollector(this, token))
        launchInScope(AppServices.get().subscribedProductsStore.changes, ScopeProvider.of(this), CartFlagObserver(this, 0))
        launchInScope(AppServices.get().favoriteProductsStore.changes, ScopeProvider.of(this), CartFlagObserver(this, 1))
    }
}
