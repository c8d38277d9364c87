/*
 * Binds the favorites screen's views, and index chooses which kind of view an instance handles: 0
 * is the action view, 1 the favorite products page, 2 the favorite pharmacies page, 3 a product
 * row and any other value a pharmacy row. The binding and the item arrive untyped and are cast to
 * the types that index expects, so a mismatch throws ClassCastException. Pages wire up refresh,
 * empty states, adapters and LiveData observers tied to the screen's view lifecycle. Rows switch
 * between a full card and a removed placeholder with undo, chosen by the item's favorite flag. The
 * result is always Unit.
 */
package unnamed

import android.view.View
import kotlin.math.roundToInt
import ru.talvira.app.App
import ru.talvira.app.screens.favorites.FavoritesScreen

class FavoritesItemBinder(
    val screen: FavoritesScreen,
    val index: Int
) : ItemBinder {

    override fun invoke(binding: Any?, scope: Any?, position: Any?, item: Any?): Any? {
        when (index) {
            0 -> {
                val actionBinding = binding as FavoritesActionBinding
                actionBinding.root.setOnClickListener(FavoritesScreenClickListener(screen, 3))
            }
            1 -> {
                val pageBinding = binding as FavoriteProductsPageBinding
                val page = item as FavoriteProductsPage
                EmptyIllustration.EmptyFavoriteProducts.loadInto(App.appImageHelper, pageBinding.emptyView)
                pageBinding.refreshLayout.setOnRefreshListener(FavoritesRefreshListener(screen, 0))
                val list = pageBinding.list
                // The adapter setup runs only when the list does not already hold the screen's
                // adapter. Rebinding the same page therefore does not reset the list or restore
                // its saved scroll state again.
                if (list.adapter != screen.productsAdapter) {
                    list.n()
                    list.j(screen.viewModel.productsListHook)
                    list.adapter = screen.productsAdapter
                    list.itemAnimator = null
                    // Runs after the adapter is attached and uses the state kept on the page item;
                    // a null layout manager skips it.
                    list.layoutManager?.onRestoreInstanceState(page.listState)
                }
                pageBinding.emptyActionButton.setOnClickListener(FavoritesScreenClickListener(screen, 1))
                EmptyIllustration.EmptySearchResults.loadInto(App.appImageHelper, pageBinding.emptySearchView)
                // A new controller replaces the screen's previous one on every bind, built on this
                // page's list and scroll controls.
                screen.listController = ProductsListController(
                    screen.viewModel.listState(),
                    screen,
                    list,
                    pageBinding.scrollControls
                )
                pageBinding.clearSearchButton.setOnClickListener(FavoritesScreenClickListener(screen, 2))
                page.attachSwipeHelper(screen.swipeHelper)
                // Observed with the screen's view lifecycle owner, so updates stop once the
                // fragment's view is destroyed.
                screen.viewModel.productsState.observe(
                    screen.viewLifecycleOwner,
                    ObserverAdapter(22, BindingUpdater(pageBinding, 8))
                )
            }
            2 -> {
                val pageBinding = binding as FavoritePharmaciesPageBinding
                val page = item as FavoritePharmaciesPage
                EmptyIllustration.EmptyFavoritePharmacies.loadInto(App.appImageHelper, pageBinding.emptyView)
                pageBinding.emptyActionButton.setOnClickListener(FavoritesScreenClickListener(screen, 4))
                pageBinding.refreshLayout.setOnRefreshListener(FavoritesRefreshListener(screen, 1))
                val list = pageBinding.list
                // Same guard as on the products page: adapter, setup and state restore run only
                // when the screen's adapter is not yet attached.
                if (list.adapter != screen.pharmaciesAdapter) {
                    list.adapter = screen.pharmaciesAdapter
                    list.n()
                    // Spacing is added only while the list has no decoration, so repeated binds do
                    // not stack gaps; the size is AndroidUtils.dp(16) rounded to an int.
                    if (list.itemDecorationCount == 0) {
                        addItemSpacing(list, AndroidUtils.dp(16).roundToInt(), 2)
                    }
                    list.layoutManager?.onRestoreInstanceState(page.listState)
                }
                pageBinding.footer.root.setOnClickListener(FavoritesScreenClickListener(screen, 5))
                page.attachSwipeHelper(screen.swipeHelper)
                screen.viewModel.pharmaciesState.observe(
                    screen.viewLifecycleOwner,
                    ObserverAdapter(22, BindingUpdater(pageBinding, 9))
                )
            }
            3 -> {
                val itemBinding = binding as FavoriteProductItemBinding
                val state = item as FavoriteProductItem
                val cartState = state.cartState
                val card = itemBinding.card
                val removed = itemBinding.removed
                val favorite = state.isFavorite
                val product = state.product
                val title = product.title
                val advertised = product.isAdvertised
                // Exactly one of the full card and the removed placeholder is visible, chosen by
                // isFavorite.
                card.root.visibility = if (favorite) View.VISIBLE else View.GONE
                removed.root.visibility = if (!favorite) View.VISIBLE else View.GONE
                if (favorite) {
                    val adBadge = card.adBadge
                    val price = state.price
                    val favoriteButton = card.favoriteButton
                    val pharmaciesLink = card.pharmaciesLink
                    val ratingContainer = card.ratingContainer
                    val root = card.root
                    val rating = product.rating
                    // The ad badge shows only for advertised products, and it gets a click
                    // listener only when the product has legal info.
                    adBadge.root.visibility = if (advertised) View.VISIBLE else View.GONE
                    val legalInfo = product.legalInfo
                    if (legalInfo != null) {
                        adBadge.root.setOnClickListener(BoundClickListener(screen, legalInfo, product, 2))
                    }
                    showAndApply(card.infoButton, true, ProductViewConfigurer(product, 0))
                    // Advertised cards get a different background and padding: 18, 6, 6 and 11 for
                    // left, top, right and bottom through AndroidUtils.dp, against 16, 0, 4 and 4
                    // for other cards.
                    if (advertised) {
                        root.setBackgroundResource(2131231112)
                        root.setPadding(
                            AndroidUtils.dp(18).roundToInt(),
                            AndroidUtils.dp(6).roundToInt(),
                            AndroidUtils.dp(6).roundToInt(),
                            AndroidUtils.dp(11).roundToInt()
                        )
                    } else {
                        root.setBackgroundResource(2131231111)
                        root.setPadding(
                            AndroidUtils.dp(16).roundToInt(),
                            0,
                            AndroidUtils.dp(4).roundToInt(),
                            AndroidUtils.dp(4).roundToInt()
                        )
                    }
                    card.description.text = product.description
                    setTextOrHide(card.producer, product.producer, true)
                    card.title.text = title
                    setSpannedOrHide(card.pharmacyCount, state.pharmaciesText, true)
                    // A missing rating shows as 0 on the bar. The container is hidden when the
                    // rating is null or not above 0, so 0.0 hides it while 3.5 shows it.
                    card.rating.rating = rating ?: 0.0f
                    ratingContainer.visibility = if (rating != null && rating > 0.0f) View.VISIBLE else View.GONE
                    ratingContainer.setOnClickListener(BoundClickListener(screen, card, product, 3))
                    App.appImageHelper.loadImage(card.image, product.imageUrl)
                    // The discount label is hidden for every favorite product, whatever the price.
                    card.discountLabel.visibility = View.GONE
                    card.prescriptionBadge.root.visibility =
                        if (product.requiresPrescription) View.VISIBLE else View.GONE
                    root.setOnClickListener(FavoriteProductClickListener(screen, product, 0))
                    val priceView = card.price
                    val context = priceView.context
                    setTextOrHide(priceView, formatPrice(context, price.minPrice), true)
                    showAndApply(pharmaciesLink, true, BoundAction(price, state, product, 13))
                    pharmaciesLink.setOnClickListener(FavoriteProductClickListener(screen, product, 1))
                    // The notify button appears only while the feature check passes. It is
                    // activated when the price is both purchasable and available, and that same
                    // flag chooses the message resource its click listener gets.
                    val featureEnabled = App.features.isEnabled()
                    val notifyButton = card.notifyButton
                    notifyButton.visibility = if (featureEnabled) View.VISIBLE else View.GONE
                    if (featureEnabled) {
                        val active = price.isPurchasable && price.isAvailable
                        notifyButton.isActivated = active
                        val messageRes = if (active) 2131952563 else 2131952570
                        notifyButton.setOnClickListener(MessageClickListener(messageRes))
                    }
                    // The card is marked selected while the cart state is added, pending or
                    // limited; any other cart state clears it.
                    root.isSelected =
                        cartState is CartItemAdded || cartState is CartItemPending || cartState is CartItemLimited
                    bindCartButton(
                        card.cartButton,
                        cartState,
                        screen.cartPresenter,
                        screen.pricePresenter,
                        product,
                        state.cartOptions
                    )
                    // Always active here, because only favorite items reach this branch.
                    favoriteButton.isActivated = true
                    favoriteButton.setOnClickListener(PairClickListener(19, screen, state))
                } else {
                    // The placeholder's undo and action buttons carry the product id, and its
                    // message fills a string resource with the product title.
                    val productId = product.id
                    removed.undoButton.setOnClickListener(FavoriteIdClickListener(screen, productId, 0))
                    removed.message.text = screen.getString(2131952488, title)
                    removed.actionButton.setOnClickListener(FavoriteItemClickListener(screen, productId, product, 3))
                }
            }
            else -> {
                val itemBinding = binding as FavoritePharmacyItemBinding
                val state = item as FavoritePharmacyItem
                val card = itemBinding.card
                val partialOverlay = itemBinding.partialOverlay
                val removed = itemBinding.removed
                val favorite = state.isFavorite
                val pharmacy = state.pharmacy
                card.root.visibility = if (favorite) View.VISIBLE else View.GONE
                removed.root.visibility = if (!favorite) View.VISIBLE else View.GONE
                // The partial overlay follows isPartial, whatever the favorite flag.
                partialOverlay.visibility = if (state.isPartial) View.VISIBLE else View.GONE
                partialOverlay.setOnClickListener(SimpleClickListener(6))
                if (!favorite) {
                    val id = pharmacy.id
                    removed.undoButton.setOnClickListener(FavoriteIdClickListener(screen, id, 1))
                    removed.message.text = screen.getString(2131952487, pharmacy.title)
                    removed.actionButton.setOnClickListener(FavoriteItemClickListener(screen, id, pharmacy, 4))
                } else {
                    val openButton = card.openButton
                    val bothPickupBadge = card.bothPickupBadge
                    val root = card.root
                    val unavailableMessage = card.unavailableMessage
                    val pickupButton = card.pickupButton
                    val searchButton = card.searchButton
                    val extendedPickupButton = card.extendedPickupButton
                    val deleteButton = card.deleteButton
                    openButton.isActivated = true
                    card.title.text = pharmacy.title
                    card.address.text = pharmacy.address

                    // && binds tighter than ||, so pickup is the selected mode when the pharmacy
                    // is pickup-only, or has plain pickup without extended pickup. With both modes
                    // offered and pickupOnly false, the value is false and the extended button is
                    // the active one.
                    val pickupSelected = pharmacy.pickupOnly ||
                            pharmacy.hasPickup && !pharmacy.hasExtendedPickup
                    // A mode counts as available only for an active pharmacy, so an inactive one
                    // shows neither pickup button nor the both-modes badge.
                    val pickupAvailable = pharmacy.isActive && pharmacy.hasPickup
                    val extendedAvailable = pharmacy.isActive && pharmacy.hasExtendedPickup

                    val pickupInfo = card.pickupInfo
                    val context = pickupInfo.context
                    // An inactive pharmacy gets no info text, which hides the view. When both
                    // modes are available one string is used, and every other active case gets the
                    // other.
                    val infoText = when {
                        !pharmacy.isActive -> null
                        pickupAvailable && extendedAvailable -> context.getString(2131952483)
                        else -> context.getString(2131952482)
                    }
                    setTextOrHide(pickupInfo, infoText, true)

                    bothPickupBadge.visibility =
                        if (pickupAvailable && extendedAvailable) View.VISIBLE else View.GONE
                    bothPickupBadge.setOnClickListener(SimpleClickListener(7))
                    pickupButton.visibility = if (pickupAvailable) View.VISIBLE else View.GONE
                    pickupButton.isActivated = pickupSelected
                    extendedPickupButton.visibility = if (extendedAvailable) View.VISIBLE else View.GONE
                    extendedPickupButton.isActivated = !pickupSelected
                    // The extended button's label depends on whether plain pickup is offered
                    // alongside it.
                    extendedPickupButton.setText(if (pickupAvailable) 2131952494 else 2131952493)

                    val id = pharmacy.id
                    // Availability decides the card's footer and background. PharmacyStates gives
                    // an enabled delete button. DisabledState shows the unavailable message, with
                    // text chosen by otherRegion, and hides both buttons. SearchEnabled shows the
                    // search button.
                    when (val availability = state.availability) {
                        PharmacyStates -> {
                            unavailableMessage.visibility = View.GONE
                            searchButton.visibility = View.GONE
                            deleteButton.visibility = View.VISIBLE
                            deleteButton.isEnabled = true
                            // The delete listener receives the pharmacy id and the current pickup
                            // mode.
                            deleteButton.setOnClickListener(PharmacyClickListener(screen, id, pickupSelected, 1))
                            root.setBackgroundResource(2131231145)
                        }
                        is DisabledState -> {
                            unavailableMessage.visibility = View.VISIBLE
                            card.unavailableText.setText(
                                if (availability.otherRegion) 2131952481 else 2131952479
                            )
                            searchButton.visibility = View.GONE
                            deleteButton.visibility = View.GONE
                            root.setBackgroundResource(2131231145)
                        }
                        is SearchEnabled -> {
                            unavailableMessage.visibility = View.GONE
                            searchButton.visibility = View.VISIBLE
                            deleteButton.visibility = View.GONE
                            searchButton.setOnClickListener(StateClickListener(availability, 12))
                            root.setBackgroundResource(2131231147)
                        }
                    }

                    // With both modes available, the toggle listener goes on the button that is
                    // not selected. For example, pickupSelected true puts it on the extended
                    // button.
                    if (pickupAvailable && extendedAvailable) {
                        val toggleView = if (pickupSelected) extendedPickupButton else pickupButton
                        toggleView.setOnClickListener(
                            PickupToggleClickListener(screen, id, pickupSelected, card, partialOverlay)
                        )
                    }

                    // The image is downsampled with the standard option and given corners rounded
                    // by BuilderUtils.dpToPx(10); the same resource id is passed for both drawable
                    // arguments of loadUrl.
                    val options = ImageRequestOptions()
                        .set(ImageDownsampling.OPTION, ImageDownsampling.STANDARD)
                        .transform(RoundedCornersTransform(BuilderUtils.dpToPx(10)), true)
                    App.appImageHelper.loadUrl(card.image, pharmacy.image, 2131231632, 2131231632, options)

                    // The working hours arrive as HTML and are shown as styled text through
                    // AndroidUtils.fromHtml.
                    card.schedule.text = AndroidUtils.fromHtml(pharmacy.workingHoursText, null)

                    openButton.isActivated = true
                    // The open listener is bound to the item state, the card and the screen.
                    openButton.setOnClickListener(BoundClickListener(state, card, screen, 1))
                }
            }
        }
        return Unit
    }
}
