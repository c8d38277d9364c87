package ru.talvira.app.screens.profile

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlinx.coroutines.isActive
import ru.talvira.api.model.ApiBanner
import ru.talvira.api.model.ApiOrder
import ru.talvira.api.model.ApiPartner
import ru.talvira.api.model.ApiProductOrder
import ru.talvira.api.model.ApiProfile
import ru.talvira.api.model.ApiStatusOrder
import ru.talvira.api.model.Call
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.api.favoritePharmaciesAmount
import ru.talvira.app.databinding.ItemOrderDetailBlockPushDisabledBinding
import ru.talvira.app.databinding.ScreenOrderDetailBinding
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.BotMenuItem
import ru.talvira.app.model.view.Item
import ru.talvira.app.ui.OnboardingPane
import ru.talvira.app.utils.Event
import ru.talvira.app.utils.ScreenParams
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter
import ru.talvira.app.utils.adapters.ListHolderRecyclerViewAdapter
import ru.talvira.app.utils.applyUiPaddingToView
import ru.talvira.app.utils.dp
import ru.talvira.app.utils.recyclerview.addSpaceDivider
import ru.talvira.app.widgets.AdvertsBlockController
import ru.talvira.app.widgets.AnAdvertsController

abstract class AnOrderDetailScreen() : AnOrderProcessingScreen<ScreenOrderDetailBinding>() {
    private var order: ApiOrder? = null
    private var eventSent: Boolean = false
    protected var hasLoadedOnce = false
    protected val actionsEnabled = MainUI.ORDERS_ENABLED

    private val screenState = MutableLiveData<ScreenState>()
    /**
     * The advert block is placed at index 0 of the main adapter.
     */
    private val advertsBlock = AdvertsBlockController(this, itemIndex = 0) { cookies, cities ->
        AnAdvertsController.Vert(cookies, cities, type = AdvertType.OrderDetail)
    }
    private val mainAdapter: ListHolderRecyclerViewAdapter = buildOrderAdapter()

    private var onboardingPane: OnboardingPane? = null

    override val botMenuItem = BotMenuItem.Profile
    /**
     * Product ids are joined with ", ". For example, category 12 and type 3 plus category 7 and
     * type 1 give "12/3, 7/1". With no order, the value is null.
     */
    override fun getAnalyticsParams(withGeoData: Boolean) = mapOf(Event.userTypePair(order), "product_ids" to order?.products?.joinToString { it.formatProductId() })

    override fun onLoadData() {
        reloadOrder()
    }

    override fun onStart() {
        super.onStart()
        // The listener registered here is removed in onStop, so the advert block listens only
        // while the screen is started.
        advertsBlock.attachMainAdapter(mainAdapter)
    }

    override fun onStop() {
        super.onStop()
        advertsBlock.unregisterListener()
        onboardingPane?.close()
    }

    override fun onResume() {
        super.onResume()
        // This reloads only while the screen is still in Loading, which reloadItems sets before
        // the first load.
        if (screenState.value == ScreenState.Loading) {
            reloadOrder()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        analytics.setCurrentScreen(screen)
    }

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        // eventSent survives state restore, so the success analytics below fire once per screen,
        // not on every recreation.
        eventSent = bundle.getBoolean("EventSent", false)
    }

    override fun saveState(): Bundle {
        val bundle = Bundle()
        bundle.putBoolean("EventSent", eventSent)
        return bundle
    }

    override fun ScreenOrderDetailBinding.bindContent(inflater: LayoutInflater) {
        toolbar.applyUiPaddingToView(insetsMode)
        progress.visibility = View.VISIBLE
        backButton.root.setOnClickListener(::onBackClick)
        // INVISIBLE keeps the toolbar slot's width, so the title does not shift.
        toolbarMore.root.visibility = View.INVISIBLE
        recyclerView.also { rv ->
            rv.requestDisallowInterceptTouchEvent(true)
            rv.adapter = mainAdapter
            rv.addSpaceDivider(16.dp())
        }
        swipeRefresh.setOnRefreshListener { reloadItems() }

        labelText1.setOnClickListener(::onActionClick)
        titleText.setOnClickListener(::onOrderSubmitClick)

        screenState.observe(this@AnOrderDetailScreen) { state -> renderState(this, state) }
    }

    override fun getScreenParams() = ScreenParams.General(
        screen,
        arrayOf(Event.userTypePair(order), "product_ids" to order?.products?.joinToString { it.formatProductId() }),
    )

    override fun getScreenParamsCopy() = getScreenParams()

    protected fun reloadOrder(onLoaded: ((ApiOrder?) -> Unit)? = null) {
        val ctx = requireContext()
        // This is the pixel size used for the status image load.
        val size = 74.dp()
        launchUi {
            val call = fetchOrder()
            val order = call?.result
            // Banners are fetched only for collecting orders. For every other status the advert
            // blocks get null cookies.
            val advertCookies = if (order?.status?.isCollecting == true) dataCache.orderBanners.get(false)
                                else null
            // A null call is a plain error. A call without a result is an error flagged as
            // not-found only when its error code is 404.
            if (call == null) {
                screenState.n(ScreenState.Error())
                return@launchUi
            }
            if (order == null) {
                screenState.n(ScreenState.Error(call.error?.code == 404))
                return@launchUi
            }
            // The status image and every banner image are loaded through Glide before the content
            // state is posted.
            Glide.with(ctx).load(order.status.describeStatus()).diskCacheStrategy(DiskCacheStrategy.d).L0(size, size)
            advertCookies?.forEach { Glide.with(ctx).load(AnAdvertsController.bannerImageUrl(it)).diskCacheStrategy(DiskCacheStrategy.d).K0() }
            // The server list wins. The locally stored favourites count is used only when the call
            // returns null.
            val hasFavoritePharmacies = rpc.getFavoritePharmacies()?.isNotEmpty() ?: (prefs.favoritePharmacies.favoritePharmaciesAmount() > 0)
            val hasAnyOrders = (prefs.orderCounters?.completed ?: 0) > 0
            var showOnboardingStatus = false
            // The onboarding flag is set for good once the user has favourite pharmacies or a
            // completed order. Otherwise onboarding is shown on this load and the flag stays
            // false, so later loads check again.
            if (!prefs.orderStatusOnboardingPassed) {
                if (hasFavoritePharmacies || hasAnyOrders) {
                    prefs.orderStatusOnboardingPassed = true
                } else {
                    showOnboardingStatus = true
                }
            }
            screenState.n(
                this@AnOrderDetailScreen.createScreenState(
                    ctx,
                    order,
                    advertCookies,
                    showOnboardingStatus,
                )
            )
            // The order field is set after the content state is posted. getAnalyticsParams,
            // getScreenParams and hideInfoNote read this field, not the local value.
            setOrder(order)
            onLoaded?.invoke(order)
        }
    }

    private fun renderState(binding: ScreenOrderDetailBinding, state: ScreenState) {
        // Nested scrolling for the swipe container is on only while content is shown. Loading and
        // error states disable it.
        binding.swipeRefresh.isNestedScrollingEnabled = state is ScreenState.Content
        when (state) {
            is ScreenState.Content -> {
                binding.toolbarText.text = state.titleText
                binding.swipeRefresh.isRefreshing = false
                binding.contentLayout.visibleIfTrue = true
                binding.frameBottom.visibleIfTrue = false
                val items = state.buildItems(requireContext())
                onItemsChanged(items)
                mainAdapter.swapItems(items)

                // One-shot tracking: a refresh that delivers new content does not send these
                // events again.
                if (!eventSent) {
                    trackScreenResult(screen, "success", "cookie_ids" to order?.productIds?.joinToString())
                    if (!prefs.ordersAnnexOpened) {
                        trackEventResult("orders_anex_open", "success")
                    }
                    eventSent = true
                }
            }
            is ScreenState.Loading -> {
                binding.swipeRefresh.isRefreshing = false
                binding.frameBottom.setBotMenuBottomMargin {
                    state.bindLoadingBottomBar(binding) { _, _ ->
                        reloadOrder()
                    }
                }
                binding.frameBottom.visibilitySmooth = true
                binding.contentLayout.visibleIfTrue = false
            }
            is ScreenState.Error -> {
                binding.swipeRefresh.isRefreshing = false
                binding.frameBottom.setBotMenuBottomMargin {
                    state.bindErrorBottomBar(binding) { _, _ ->
                        reloadOrder()
                    }
                }
                binding.frameBottom.visibilitySmooth = true
                binding.contentLayout.visibleIfTrue = false
            }
        }
    }

    // The bottom panel is shown only while the list holds no confirm-changes block
    private fun onItemsChanged(items: List<Item>) {
        val panel = binding.bottomPanel
        // The list is captured by the posted lambda, so the check uses these items even if a later
        // swap lands first.
        panel.post { panel.isVisible = items.none { it is ConfirmChangesBlockItem } }
    }

    private fun ItemOrderDetailBlockPushDisabledBinding.bindPushDisabledBlock(
        adapter: CommonRecyclerViewAdapter,
        position: Int,
        item: PushDisabledBlockItem,
    ) {
        buttonClose.setOnClickListener {
            trackEvent("close push notification block")
            // The preference is cleared before the block is transformed out of the current list.
            prefs.showPushDisabledBlock = false
            mainAdapter.transformElementsOf<PushDisabledBlockItem> { null }
        }
        buttonSettings.setOnClickListener {
            navigateTo(TargetScreen.NotificationSettings)
            dismissOverlays()
        }
    }

    private fun UserProfileItem.profileItemId(): Long = 1L

    private fun openReminderForProduct(order: ApiOrder) {
        trackEvent("reminder set tap")
        // This requires at least one product; an empty product list throws.
        navigateTo(TargetScreen.ReminderCreate(order.products[0]))
    }

    private fun openReminderForProducts(order: ApiOrder) {
        trackEvent("reminder set tap")
        navigateTo(TargetScreen.ReminderFromProducts(order.products.map { it.asApiProductSummary }))
    }

    private fun onReviewClick(partner: ApiPartner, order: ApiOrder) {
        trackEventWithParams("review click", "network" to partner.title, "region" to prefs.city?.title)
        addPharmacyReview(order)
    }

    /**
     * For example, categoryId 12 and type 3 give "12/3".
     */
    private fun ApiProductOrder.formatProductId() = "${categoryId}/${type}"
    private fun hideInfoNote() {
        // The order id is remembered only when there is delivery text. The removable badges are
        // stripped from Delivered items either way.
        if (order?.deliveryAtText?.isNotBlank() ?: false) {
            prefs.hiddenInfoNoteOrderIds.add(orderId)
        }
        mainAdapter.transformElementsOf<Delivered> { it.copy(badges = it.badges.filter { badge -> badge.deleteAction == null }) }
    }

    protected abstract suspend fun fetchOrder(): Call<ApiOrder>?

    protected open fun reloadItems(onLoaded: ((ApiOrder?) -> Unit)? = null) {
        // Before the first load, no request is made here. The screen switches to Loading, and
        // onResume or the retry button in the Loading bar then calls reloadOrder.
        if (hasLoadedOnce) {
            reloadOrder(onLoaded)
        } else {
            screenState.n(ScreenState.Loading)
        }
    }

    protected fun setOrder(order: ApiOrder?) {
        this.order = order
    }

    protected open fun onBackClick(view: View) { }
    protected open fun onActionClick(view: View) { }
    protected open fun onOrderSubmitClick(view: View) { }

    private fun addPharmacyReview(order: ApiOrder) {
        // This requires the order to have a partner with a placeId; a null value throws here.
        val partner = order.partner!!
        showPopup(
            ReviewFormPopup(
                placeId = partner.placeId!!,
                networkIconUrl = partner.iconSmall,
                location = partner.address,
                networkCode = partner.title,
                title = getString(R.string.review_form_pharmacy_title, partner.title),
                order = orderId to partner.placeId,
            )
        )
    }

    private fun createScreenState(context: Context, order: ApiOrder, advertCookies: List<ApiBanner>?, showOnboardingStatus: Boolean) = ScreenState.Content(
        context = context,
        titleText = getString(R.string.order_header_title, order.id.shortenOrderId()),
        buildItems = { ctx ->
            val addressText = order.run {
                when {
                    // The onboarding address is kept only for a collect-partner order or a partner
                    // with the checked flag. For any other order, takeIf yields null and no
                    // address item is added.
                    showOnboardingStatus -> AddressFilledOut(
                            addressText = getString(R.string.onboarding_address_text, getString( if (isCollectPartner) R.string.onboarding_address_point else R.string.onboarding_address_pharmacy)),
                            addressMarker = getString(R.string.onboarding_label_text),
                        ).takeIf { isCollectPartner || partner?.isTalvira ?: false }
                    isCollectPartner -> {
                        val address = when {
                            // A missing or default pickup-point name gives no address text and no
                            // hint. A blank hint is also turned into null.
                            pickupPoint?.name.isNullOrDefault() -> null to null
                            else -> pickupPoint!!.name!! to pickupPoint!!.hint?.ifBlank { null }
                        }
                        Collection(
                            addressMarker = getString(R.string.order_detail_address_marker_collection),
                            addressText = address.first,
                            addressHint = address.second,
                            from = pharmacy?.address,
                        )
                    }
                    else -> {
                        val isCompleted = status.isCompleted
                        val hasPharmacy = partner?.placeId != null
                        // The marker and text follow the same table. A pharmacy order uses the
                        // completed wording once done, and without a pharmacy the delivery address
                        // is shown.
                        Delivery(
                            addressMarker = getString(when {
                                hasPharmacy && isCompleted -> R.string.order_detail_address_marker_completed_pharmacy
                                hasPharmacy -> R.string.order_detail_address_marker_pharmacy
                                else -> R.string.order_detail_address_marker
                            }),
                            addressText = when {
                                hasPharmacy && isCompleted -> {
                                    getString(R.string.order_detail_address_text_completed_pharmacy, partner?.title)
                                }
                                hasPharmacy -> getString(R.string.order_detail_address_text_pharmacy, partner?.title)
                                // A missing or default delivery address leaves the whole address
                                // item null, not just empty text.
                                delivery?.address.isNullOrDefault() -> return@run null
                                else -> delivery!!.address!!
                            },
                        )
                    }
                }
            }
            val statusBadges = order.status.statusBadges(
                context = ctx,
                order = order,
                hideInfoNote = showOnboardingStatus || order.action == OrderAction.InfoNote && order.deliveryAtText?.isNotBlank() ?: false,
            )
            val qrCodeBadge = order.qrCode.takeIf { order.isCollectPartner && showOnboardingStatus && order.partner?.isTalvira ?: order.crs?.isTalvira ?: false }
            val mainBlock: Item
            val advertsBlock: Item?
            when {
                order.status.isPending -> {
                    mainBlock = Ordering(
                        title = getString(R.string.order_detail_status_title_ordering),
                        badges = statusBadges,
                        qrCode = qrCodeBadge,
                        visibilityType = order.visibilityType,
                        address = addressText,
                    )
                    advertsBlock = PendingAdvertPagerBlock(
                        context = ctx,
                        cookies = advertCookies,
                    )
                }
                order.status.isCollecting -> {
                    mainBlock = Collecting(
                        title = getString(R.string.order_detail_status_title_collecting),
                        badges = statusBadges,
                        qrCode = qrCodeBadge,
                        visibilityType = order.visibilityType,
                        address = addressText,
                    )
                    advertsBlock = CollectingAdvertPagerBlock(
                        context = ctx,
                        cookies = advertCookies,
                    )
                }
                order.status.isAbandoned -> {
                    mainBlock = Abandoned(
                        title = getString(R.string.order_detail_status_title_abandoned),
                        badges = statusBadges,
                    )
                    advertsBlock = null
                }
                else -> {
                    // Completed collect-partner orders show Collect with only a rating hint. Other
                    // completed orders show Delivered, where delivery text takes priority over the
                    // rating hint.
                    mainBlock = if (order.isCollectPartner) {
                        Collect(
                            title = getString(R.string.order_detail_status_title_collect_completed),
                            badges = statusBadges,
                            address = addressText,
                            hint = if (order.action == OrderAction.Rating) {
                                getString(R.string.order_detail_ratings_hint_completed)
                            } else {
                                null
                            },
                        )
                    } else {
                        Delivered(
                            title = getString(R.string.order_detail_status_title_delivery_completed),
                            badges = statusBadges,
                            qrCode = qrCodeBadge,
                            address = addressText,
                            hint = if (order.action == OrderAction.InfoNote && order.deliveryAtText?.isNotBlank() ?: false) {
                                getString(R.string.order_detail_delivery_at_hint, order.deliveryAtText)
                            } else if (order.action == OrderAction.Rating) {
                                getString(R.string.order_detail_ratings_hint_completed)
                            } else {
                                null
                            },
                        )
                    }
                    advertsBlock = CompletedAdvertPagerBlock(
                        context = ctx,
                        cookies = advertCookies,
                    )
                }
            }
            mutableListOf<Item>().apply {
                add(QuizBlock)
                // Advert position depends on status: pending goes above the main block, collecting
                // goes after the main block and the confirm-changes block, and completed goes
                // after the products. Abandoned orders get no advert.
                @Suppress("KotlinConstantConditions")
                if (advertsBlock is PendingAdvertPagerBlock) {
                    add(AdvertPagerBlockItem)
                }
                add(mainBlock)
                if (showOnboardingStatus) {
                    add(PushDisabledBlockItem)
                }
                if (order.action == OrderAction.ConfirmChanges) {
                    add(ConfirmChangesBlockItem(
                        titleResId = R.string.order_confirm_changes_invalid_answers_title,
                        order = order,
                    ))
                }
                if (advertsBlock is CollectingAdvertPagerBlock) {
                    add(AdvertPagerBlockItem)
                }
                addAll(order.products)
                if (advertsBlock is CompletedAdvertPagerBlock) {
                    add(AdvertPagerBlockItem)
                }
            }
        },
        lifecycle = lifecycleState,
        transition = {
            if (!hasLoadedOnce) (this[0] is ScreenStateMarker && linearLayoutManager.findFirstVisibleItemPosition() == 0)
            else (this[0] is ScreenStateMarker || it != null)
        },
        bindTopBar = { binding ->
            if (order.action != null) {
                binding.labelText1.text = getString(when {
                    order.action == OrderAction.ConfirmChanges -> R.string.order_detail_action_label_confirm_changes
                    // With the Messages action, the profile label is used when banners were
                    // loaded, which happens only for collecting orders.
                    order.action == OrderAction.Messages && !advertCookies.isNullOrEmpty() -> R.string.order_detail_action_label_profile
                    order.action == OrderAction.Rating -> R.string.order_detail_action_label_rating
                    else -> R.string.order_detail_action_label_messages
                })
                binding.labelImage1.setImageResource(R.drawable.ic_info_outlined)
                binding.containerActions.setVisibilitySmooth()
            } else {
                binding.containerActions.setVisibilitySmooth()
            }
        },
    )

    protected abstract fun ApiStatusOrder?.describeStatus(): String
    protected open fun ApiStatusOrder?.statusBadges(context: Context, order: ApiOrder, hideInfoNote: Boolean): List<Badge> {
        val badges: MutableList<Badge> = mutableListOf()
        orNull?.let { status ->
            if (status.isCollecting) {
                // The delivery-time badge needs both deliveryAt and its text.
                if (order.deliveryAt != null && order.deliveryAtText != null) {
                    badges += Badge(
                        label = getString(R.string.order_detail_delivery_in, order.deliveryAtText.clearDate()),
                        labelIcon = R.drawable.ic_watch,
                        image = Uri.parse(describeStatus()),
                    )
                }
                order.crs?.let { crs ->
                    badges += Badge(
                        label = getString(R.string.order_detail_status_assembling_in, crs.title),
                        labelIcon = R.drawable.ic_location,
                        networkIcon = crs.partnerIcon?.iconSmall,
                        navHost = all { application.navHost },
                    )
                }
            } else {
                order.collabStatusText?.nullIf { it.isDefault() }?.let { statusText ->
                    if (orNull?.isCompleted ?: false) {
                        // For a completed order, the status badge is dropped only while a rating
                        // is requested and none has been given yet.
                        if (order.action != OrderAction.Rating || order.rating != null) {
                            badges += Badge(
                                label = statusText,
                                labelIcon = R.drawable.ic_shopping_bag,
                                navHost = all { application.navHost },
                            )
                        }
                    } else {
                        badges += Badge(
                            label = statusText,
                            labelIcon = R.drawable.ic_circle_nav,
                            navHost = all { application.navHost },
                        )
                    }
                }
            }
            // The rate-medicines badge appears only while the Rating action is not already
            // pending.
            if (status.isCompleted && order.action != OrderAction.Rating) {
                badges += Badge(
                    label = getString(R.string.order_detail_status_rate_medicines),
                    labelIcon = R.drawable.ic_star_outlined,
                )
            }
        }
        if (order.action == OrderAction.Payment) {
            badges += Badge(
                label = getString(R.string.order_detail_status_pay_by_card),
                labelIcon = R.drawable.ic_bank_card,
            )
        }
        // The badge's delete action calls hideInfoNote, which removes deletable badges from the
        // Delivered items already in the adapter.
        if (order.action == OrderAction.InfoNote && order.deliveryAtText?.isNotBlank() ?: false && !hideInfoNote) {
            badges += Badge(
                label = getString(R.string.order_detail_delivery_at, order.deliveryAtText),
                labelIcon = R.drawable.ic_watch,
                image = Uri.parse(describeStatus()),
                deleteText = getString(R.string.cart_warning_invisible_action),
                deleteAction = { hideInfoNote() },
            )
        }
        return badges
    }

    private data class ConfirmChangesBlockItem(
        val titleResId: Int,
        private val order: ApiOrder,
    ) : Item

    private data object PushDisabledBlockItem : Item

    private data class UserProfileItem(
        val profile: ApiProfile,
    ) : Item

    private data object AdvertPagerBlockItem : Item

    private data class Ordering(
        val title: String?,
        val badges: List<Badge>,
        val qrCode: String?,
        val visibilityType: OrderDetailsVisibilityType?,
        val address: Item?,
    ) : Item {
        /**
         * These cross-kind matches make the adapter treat a status change, such as Ordering to
         * Collecting, as the same item rather than a removal plus an insertion.
         */
        override fun itemsComparison(other: Item) = title == (other as? Ordering)?.title || other is PendingAdvertPagerBlock || other is CollectingAdvertPagerBlock || other is Collecting || other is Delivered
    }
    private data class Collecting(
        val title: String?,
        val badges: List<Badge>,
        val qrCode: String?,
        val visibilityType: OrderDetailsVisibilityType?,
        val address: Item?,
    ) : Item {
        override fun itemsComparison(other: Item) = title == (other as? Collecting)?.title || other is PendingAdvertPagerBlock || other is CollectingAdvertPagerBlock || other is Ordering || other is Collect
    }
    private data class Collect(
        val title: String?,
        val badges: List<Badge>,
        val address: Item?,
        val hint: String?,
    ) : Item {
        override fun itemsComparison(other: Item) = title == (other as? Collect)?.title || other is CompletedAdvertPagerBlock || other is Collecting
    }
    private data class Delivered(
        val title: String?,
        val badges: List<Badge>,
        val qrCode: String?,
        val address: Item?,
        val hint: String?,
    ) : Item {
        override fun itemsComparison(other: Item) = title == (other as? Delivered)?.title || other is CompletedAdvertPagerBlock || other is Collecting
    }
    private data class Abandoned(
        val title: String?,
        val badges: List<Badge>,
    ) : Item {
        override fun itemsComparison(other: Item) = title == (other as? Abandoned)?.title
    }

    protected fun reloadItems() = reloadItems(null)

    private fun repeatOrder(activity: MainUI) {
        activity.launchTask {
            val response = rpc.repeatOrder(orderId)
            // The response is ignored if the task was cancelled while the request was in flight,
            // so no error or navigation follows.
            if (isActive) {
                if (response == null) {
                    activity.showError()
                } else {
                    // The cached cart state is invalidated before the new cart is applied. Only
                    // then does the screen move to the cart.
                    activity.cartState.invalidate()
                    activity.updateCart(response)
                    navigateTo(TargetScreen.Cart)
                }
            }
        }
    }
}
