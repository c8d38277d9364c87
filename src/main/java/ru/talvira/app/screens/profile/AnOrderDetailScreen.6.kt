package ru.talvira.app.screens.profile

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import java.time.ZoneId
import ru.talvira.api.model.ApiOrder
import ru.talvira.api.model.ApiPartner
import ru.talvira.api.model.ApiPharmacy
import ru.talvira.api.model.ApiProductOrder
import ru.talvira.api.model.ApiStatusOrder
import ru.talvira.api.model.OrderOnlinePaymentStatus
import ru.talvira.app.R
import ru.talvira.app.api.isAnyPickup
import ru.talvira.app.api.isDelivery
import ru.talvira.app.api.isExtendedPickupType
import ru.talvira.app.api.isPickupType
import ru.talvira.app.api.orderOnlinePaymentStatus
import ru.talvira.app.api.orderPlaceholderIconResId
import ru.talvira.app.databinding.ItemOrderDetailBlockEconomyBinding
import ru.talvira.app.databinding.ItemOrderDetailBlockExtraInfoBinding
import ru.talvira.app.databinding.ScreenOrderDetailBinding
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.view.Item
import ru.talvira.app.model.view.MenuItem
import ru.talvira.app.model.view.PlaceItem
import ru.talvira.app.ui.OnboardingPane
import ru.talvira.app.utils.Format
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter
import ru.talvira.app.utils.adapters.ListHolderRecyclerViewAdapter
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter
import ru.talvira.app.utils.adapters.TrackVisibleItems
import ru.talvira.app.utils.adapters.transformElementsOf
import ru.talvira.app.utils.map_navigation.ExternalMapType
import ru.talvira.app.utils.setTextFromContext
import ru.talvira.app.utils.showHint
import ru.talvira.app.utils.showTooltip
import ru.talvira.app.utils.toPriceText
import ru.talvira.app.widgets.AdvertsBlockController

/**
 * Subclasses fix actionsEnabled. When false, the menu stays hidden, the changes confirmation is
 * gone, and no status notice or repeat action is built.
 */
abstract class AnOrderDetailScreen(
    private val actionsEnabled: Boolean
) : AnOrderProcessingScreen<ScreenOrderDetailBinding>() {

    /* ==== Types ==== */
    private enum class OnboardingShowType {
        NotShow, Show, TemporaryHide
    }

    /* ==== Controls ==== */
    private var onboardingPane: OnboardingPane? = null

    /* ==== Properties ==== */
    private var onboardingHandled = false

    private val statusLiveData = MutableLiveData<ScreenState?>()

    /* ==== Adapter ==== */
    private val advertsBlock = AdvertsBlockController()
    private val mainAdapter = ListHolderRecyclerViewAdapter()
    private val extraInfoAdapter = ListRecyclerViewAdapter()
    private val changedProductsAdapter = ListRecyclerViewAdapter()
    private val missingProductsAdapter = ListRecyclerViewAdapter()
    private val visibleItemsTracker = TrackVisibleItems()

    /* ==== Private methods ==== */
    private fun configure(binding: ScreenOrderDetailBinding, screenState: ScreenState.OrderInfo) {
        val order = screenState.order
        val orderStatus = order.status

        binding.labelText1.text = orderId.toString()
        val amountText = Format.formatNumber(order.amountTotal)
        binding.valueText2.text = amountText

        binding.labelText2.apply {
            text = getString(R.string.order_number_with_status, order.displayOrderId.trim(), orderStatus.name)
            bindOrderNumber(order)
        }

        val partner = order.partner

        val menuRoot = binding.orderMenu.root
        menuRoot.setOnClickListener {
            showOrderMenu(partner, order, this@AnOrderDetailScreen, orderStatus, it)
        }
        // INVISIBLE rather than GONE keeps the menu's space in the layout, so the header does not
        // shift between modes.
        menuRoot.visibility = if (actionsEnabled) View.VISIBLE else View.INVISIBLE

        // The prices-only title applies only when prices changed and counts did not. A count
        // change, with or without a price change, gets the general title.
        if (orderStatus.isCartPriceChanged && !orderStatus.isCartCountChanged) {
            // order updated, but only prices
            if (actionsEnabled) {
                binding.changesTitle.setText(R.string.order_changes_prices_title)
            }
        } else {
            if (actionsEnabled) {
                binding.changesTitle.setText(R.string.order_changes_title)
            }
        }

        extraInfoAdapter.setData(screenState.extraInfoItems)

        // A null list skips setData, so these adapters keep whatever they showed before this
        // state.
        screenState.changedProducts?.let { changedProducts ->
            changedProductsAdapter.setData(changedProducts)
        }
        order.missingProducts?.let { missing ->
            missingProductsAdapter.setData(missing)
        }
        screenState.banners?.let { banners ->
            advertsBlock.setBanners(banners)
        }

        mainAdapter.setData(screenState.rest)

        // configure can run again for each new state, so the tracker is detached first to avoid
        // registering it twice.
        binding.recyclerView.removeOnScrollListener(visibleItemsTracker)
        if (!actionsEnabled) {
            // Hide changes confirmation
            binding.orderChangesConfirm.visibility = View.GONE
        } else if (orderStatus.isCartPriceChanged || orderStatus.isCartCountChanged) {
            // Track visible items of the changed list right away
            this.binding.recyclerView.apply {
                addOnScrollListener(visibleItemsTracker)
                // A zero-delta call makes the tracker record what is already on screen without
                // waiting for the user to scroll.
                visibleItemsTracker.onScrolled(this, 0, 0)
            }
        } else {
            // Hide changes confirmation
            binding.orderChangesConfirm.visibility = View.GONE
        }

        // Data has arrived, so end both the pull-to-refresh spinner and the initial progress.
        binding.swipeRefresh.isRefreshing = false
        binding.progress.visibility = View.GONE
        mainAdapter.mapToNull {
            shouldShowOnboarding(
                screenState.onboardingType,
                {
                    binding.recyclerView.stopScroll()
                },
                {}
            )
        }

        // This listener stays registered until shouldShowOnboarding runs its second callback,
        // which unregisters it.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Keeps a reference to this listener so the callback below can remove it.
                val onScrollListener = this
                shouldShowOnboarding(
                    screenState.onboardingType,
                    {
                        recyclerView.stopScroll()
                    },
                    {
                        recyclerView.removeOnScrollListener(onScrollListener)
                    }
                ).toString()
            }
        })
    }

    /**
     * Share is always offered. Review entries need a partner and a pickup-type order. Reload is
     * offered only for cancelled or completed orders.
     */
    private fun showOrderMenu(
        partner: ApiPartner?,
        order: ApiOrder,
        screen: AnOrderDetailScreen,
        orderStatus: ApiStatusOrder,
        view: View
    ) {
        val menuItems = mutableListOf<MenuItem>()
        if (partner != null && order.isAnyPickup) {
            val reviewId = order.reviewId
            if (reviewId == null) {
                // Review doesn't exist
                menuItems.add(MenuItem(
                    R.drawable.ic_menu_review,
                    screen.getString(R.string.menu_leave_review)
                ) { openReviewFromMenu(screen, partner, order) })
            } else {
                // Review exists
                menuItems.add(MenuItem(
                    R.drawable.ic_menu_review,
                    screen.getString(R.string.menu_show_review)
                ) { trackViewReviewClick(screen, partner, reviewId) })
            }
        }

        menuItems.add(MenuItem(
            R.drawable.ic_menu_share,
            screen.getString(R.string.menu_share_order)
        ) { shareOrder(screen, order) })

        if (orderStatus.isCancelled || orderStatus.isCompleted) {
            menuItems.add(MenuItem(
                R.drawable.ic_menu_reload,
                screen.getString(R.string.menu_reload_order)
            ) { reloadOrderAfterUpdate(screen) })
        }
        screen.setMenuItems(menuItems)
    }

    /**
     * Adds at most one block: the loyalty block or the economy block, never both.
     */
    private fun addExtraInfoItems(
        context: Context,
        contentData: ArrayList<Any>,
        order: ApiOrder
    ) {
        val orderStatus = order.status

        // Other statuses get no extra info block at all.
        val showExtraInfo = orderStatus.isReady || orderStatus.isCollecting || orderStatus.isCompleted
        if (!showExtraInfo) return

        val loyaltyProgram = order.loyaltyProgram

        // Show loyalty program block if enabled
        if (loyaltyProgram != null && loyaltyProgram.partner.partnerId > 0 && loyaltyProgram.price > 0) {
            contentData.add(ExtraInfoBlockItem(
                R.drawable.ic_loyalty,
                R.color.loyalty_background,
                context.getString(
                    R.string.loyalty_program_price,
                    Format.formatNumber(loyaltyProgram.price)
                ),
                { openLoyaltyPartner(loyaltyProgram, this) }
            ))
        } else {
            // Show economy block if no loyalty program
            val economy = order.economy
            // An economy of zero or less shows nothing.
            if (economy != null && economy.value > 0) {
                contentData.add(
                    EconomyItem(
                        done = orderStatus.isCompleted,
                        amount = economy.value
                    )
                )
            }
        }
    }

    private fun buildOrderStatusItem(
        context: Context,
        order: ApiOrder,
        id: ZoneId
    ): OrderStatusItem {
        val isDeliveryOrder = order.isDelivery
        val isPickupOrder = order.isPickupType
        val isExtendedPickupOrder = order.isExtendedPickupType
        val onlinePaymentStatus = order.orderOnlinePaymentStatus

        val orderStatus = order.status

        // An expired assembly counts as cancelled for the repeat-action choice below.
        val isCancelled = orderStatus.isAssemblyExpired || orderStatus.isCancelled

        @StringRes
        val orderDateTextRes =
            if (isDeliveryOrder) R.string.order_date_delivery
            else R.string.order_date_pickup

        val formattedDate = order.createdAt.format(
            Format.createFormatter(context.getString(R.string.order_date_format), id)
        )
        val orderDateText = context.getString(orderDateTextRes, formattedDate)

        // Any pending price or count change blocks repeating. Without one, repeating is allowed
        // for: a pickup not being collected, any extended pickup, or a delivery whose payment is
        // None or Paid.
        val canRepeatOrder =
            // order has no updates
            !orderStatus.isCartPriceChanged && !orderStatus.isCartCountChanged &&
                    // pickup order, not being collected
                    ((isPickupOrder && !orderStatus.isCollecting) ||
                            // extended pickup order
                            isExtendedPickupOrder ||
                            // delivery order, no payment or paid already
                            isDeliveryOrder && (onlinePaymentStatus == OrderOnlinePaymentStatus.None ||
                            onlinePaymentStatus == OrderOnlinePaymentStatus.Paid))

        // The expired-by-pharmacy case must be tested first, because it also satisfies the broader
        // cancelled condition below.
        val statusNotice =
            // only user can complete order
            if (actionsEnabled && orderStatus.isCancelled && orderStatus.isCompletableByUser && orderStatus.isExpiredCancelledByPharmacy) {
                getText(R.string.order_notice_expired_cancelled)
            }
            // only user can complete order
            else if (actionsEnabled && orderStatus.isCancelled && orderStatus.isCompletableByUser) {
                getText(R.string.order_notice_cancelled)
            } else {
                null
            }

        @StringRes
        val actionTextId = when {
            // 0 means no action button. Both payment expiry and pharmacy expiry use the "expired"
            // wording.
            actionsEnabled && isCancelled -> {
                when {
                    orderStatus.isPaymentExpired -> R.string.order_action_repeat_expired
                    orderStatus.isExpiredCancelledByPharmacy -> R.string.order_action_repeat_expired
                    else -> R.string.order_action_repeat
                }
            }

            else -> {
                // full disable
                0
            }
        }

        // Status description
        val statusDescription =
            // cancelled and blocked by pharmacy
            if (orderStatus.isCancelledBlockedByPharmacy) {
                // Get the description data
                val descriptionData = orderStatus.descriptionData
                // Blocked-by-pharmacy orders get a description even when it is blank. Other
                // statuses need non-blank text.
                if (descriptionData != null) {
                    // Show the partner block only when the partner name is known
                    val partnerName = descriptionData.partnerName?.trim()

                    // The partner block is used only when the trimmed partner name is non-empty.
                    // Otherwise this falls back to the plain text.
                    if (!partnerName.isNullOrEmpty()) {
                        StatusDescription.BlockedByPartner(
                            orderStatus.description,
                            partnerName,
                            descriptionData.partnerPhones
                        )
                    } else {
                        StatusDescription.Simple(orderStatus.description)
                    }
                } else {
                    // Fallback to simple description if no data available
                    StatusDescription.Simple(orderStatus.description)
                }
            } else if (orderStatus.description.isNotBlank()) {
                // A non-blank description is shown as a possible-block warning when the status
                // flags it.
                if (orderStatus.isBlockedOrdersNotice) {
                    StatusDescription.PossibleBlock(orderStatus.description)
                } else {
                    StatusDescription.Simple(orderStatus.description)
                }
            } else {
                null
            }

        return OrderStatusItem(
            order.orderPlaceholderIconResId(),
            getStatusImageUrl(orderStatus),
            orderDateText,
            order.displayOrderId.trim(),
            orderStatus.name,
            statusDescription,
            actionTextId,
            statusNotice,
            canRepeatOrder
        )
    }

    private fun updatePharmacyFavoriteState(pharmacy: ApiPharmacy, favorite: Boolean) {
        // The list is updated with the value the callback reports, not with the requested favorite
        // value.
        setPharmacyFavorite(pharmacy, favorite) { isFavorite ->
            mainAdapter.appendList(
                transformElementsOf { original ->
                    when {
                        // Only the PlaceItem for this pharmacy is replaced by a copy with the new
                        // flag. Every other element maps to null.
                        original is PlaceItem &&
                                original.placeId == pharmacy.id -> {
                            original.copy(isFavorite = isFavorite)
                        }

                        else -> null
                    }
                }
            )
        }
    }

    private data class EconomyItem(
        val done: Boolean,
        val amount: Float
    ) : Item

    companion object {

        /* ==== init pharmacy actions ==== */
        /* ====== CALL ====== */
        private fun callPharmacy(
            screen: AnOrderDetailScreen,
            pharmacy: ApiPharmacy
        ) {
            // ACTION_DIAL opens the dialer with the number filled in, so no call permission is
            // needed.
            screen.logPhoneCall("pharmacy phone details")
            screen.startActivity(
                Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + pharmacy.phone))
            )
        }

        private fun callPharmacyExtended(
            screen: AnOrderDetailScreen,
            pharmacy: ApiPharmacy
        ) {
            screen.logPhoneCall("pharmacy phone details")
            // Same as callPharmacy, but dials the extended phone number.
            screen.startActivity(
                Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + pharmacy.phoneExtended))
            )
        }

        /* ====== INVALID PHARMACY ====== */
        private fun reportInvalidPharmacy(
            screen: AnOrderDetailScreen,
            pharmacy: ApiPharmacy
        ) {
            screen.logEvent(
                "report error description",
                "pharmacy_id" to pharmacy.id,
                "network_id" to pharmacy.pharmacyNetworkId
            )
            screen.navigate(
                TargetScreen.ReportInvalidPharmacyDescription(screen.orderId)
            )
        }

        /* ====== ROUTE ====== */
        private fun openRouteToPharmacy(
            screen: AnOrderDetailScreen,
            pharmacy: ApiPharmacy
        ) {
            screen.logEvent(
                "create route",
                "pharmacy_id" to pharmacy.id,
                "network_id" to pharmacy.pharmacyNetworkId
            )
            ExternalMapType.showMapChooser(screen, pharmacy)
        }

        private fun bindSecondHint(it: TextView, screen: AnOrderDetailScreen, view: View) {
            it.showTooltip(screen.getString(R.string.order_detail_hint_second))
        }

        private fun bindFirstHint(it: TextView, screen: AnOrderDetailScreen, view: View) {
            it.showTooltip(screen.getString(R.string.order_detail_hint_first))
        }

        private fun invokeAction(block: () -> Unit, view: View) {
            block.invoke()
        }

        /* ====== REVIEW ====== */
        private fun openReviewFromMenu(
            screen: AnOrderDetailScreen,
            partner: ApiPartner,
            order: ApiOrder
        ) {
            screen.logEvent(
                "review click",
                "network" to partner.title,
                "region" to screen.appSettings.city?.title,
                "source" to "menu"
            )
            screen.addPharmacyReview(order)
        }

        /* ==== Extra Info Block ==== */
        private fun getExtraInfoItemId(item: ExtraInfoBlockItem): Long {
            // The stable id is the icon resource, so extra-info blocks sharing an icon would share
            // an id.
            return item.icon.toLong()
        }

        private fun bindExtraInfoItem(
            screen: AnOrderDetailScreen,
            binding: ItemOrderDetailBlockExtraInfoBinding,
            adapter: CommonRecyclerViewAdapter,
            i: Int,
            item: ExtraInfoBlockItem
        ) {
            binding.firstImage.setImageResource(item.icon)
            binding.text.text = item.text
            binding.secondImage.apply {
                setOnClickListener { onExtraInfoClick(item, it) }
                // The click listener is always set, but the arrow is shown only when the item has
                // an action.
                visibility = if (item.onClick != null) View.VISIBLE else View.GONE
            }

            // Set background tint using backgroundTintList
            val backgroundColorStateList = screen.resources.getColorStateList(item.backgroundColor, binding.root.context.theme)
            binding.root.backgroundTintList = backgroundColorStateList
        }

        private fun onPriceInfoClick(screen: AnOrderDetailScreen, view: View) {
            screen.logEvent("price info tap")
            view.showHint(R.string.price_info_hint)
        }

        /* ==== Economy Block ==== */
        private fun bindEconomyItem(
            screen: AnOrderDetailScreen,
            binding: ItemOrderDetailBlockEconomyBinding,
            adapter: CommonRecyclerViewAdapter,
            position: Int,
            item: EconomyItem
        ) {
            // A completed order shows the saving as achieved. Otherwise it is shown as expected.
            val formatTextId = if (item.done) {
                R.string.order_economy_done
            } else {
                R.string.order_economy_expected
            }
            binding.orderEconomyText.setTextFromContext { context ->
                formatEconomyText(formatTextId, item, context)
            }
            binding.secondImage.setOnClickListener {
                onPriceInfoClick(screen, it)
            }
        }

        private fun getEconomyItemId(item: EconomyItem): Long {
            // A constant id works because addExtraInfoItems adds at most one economy item.
            return 1L
        }

        private fun formatEconomyText(
            @StringRes formatTextId: Int,
            item: EconomyItem,
            context: Context
        ): CharSequence {
            val amount = Format.formatNumber(item.amount)
            return context.getString(formatTextId, amount)
        }

        private fun formatCountText(
            count: Int,
            hideSingle: Boolean,
            @StringRes manyTextId: Int,
            context: Context
        ): CharSequence? {
            // 0 gives null, so nothing is shown. With hideSingle, 1 also gives null. For example,
            // 3 gives getString(manyTextId, 3).
            return when (count) {
                0 -> {
                    // not visible
                    null
                }

                1 -> {
                    if (hideSingle) {
                        // not visible
                        null
                    } else {
                        context.getString(manyTextId, count)
                    }
                }

                else -> {
                    context.getString(manyTextId, count)
                }
            }
        }

        /* ==== Order Info Block ==== */
        private fun formatSummaryCount(summary: Summary, count: Int, ctx: Context): CharSequence? {
            return when {
                // The product count is shown only when the summary has a value, and the plural
                // form is chosen by count.
                summary.value != null -> ctx.resources.getQuantityString(R.plurals.products_count, count, count)
                else -> null
            }
        }

        private fun formatSummaryValue(summary: Summary, it: Context): CharSequence? {
            val value = summary.value
            return when {
                value != null -> {
                    Format.formatNumber(value.toFloat()).toPriceText()
                }

                else -> null
            }
        }

        private fun formatOldPriceText(
            isUpdated: Boolean,
            product: ApiProductOrder,
            count: Int,
            manyTextId: Int,
            context: Context
        ): CharSequence? {
            // An old price appears only for an updated line whose new price is set and differs
            // from the original. For count 2, the result is getString(manyTextId, 2), then a
            // space, then the formatted original price.
            val oldPrice = if (isUpdated && product.updatedPrice != null && product.updatedPrice != product.price) {
                if (count > 1) {
                    context.getString(manyTextId, count) + " " + Format.formatNumber(product.price)
                } else {
                    Format.formatNumber(product.price)
                }
            } else {
                null
            }

            return oldPrice?.toPriceText()
        }

        private fun getRemovedCount(it: ApiProductOrder): Int {
            // A null updatedCount counts as fully removed. For example, count 3 with updatedCount
            // 1 gives 2, and count 3 with null gives 3.
            return it.count - (it.updatedCount ?: 0)
        }

        private fun formatQuantityText(
            it: Int,
            context: Context
        ): CharSequence {
            return context.resources.getQuantityString(R.plurals.products_count, it, it)
        }

        private fun formatUpdatedPrice(
            isUpdated: Boolean,
            product: ApiProductOrder,
            it: Context
        ): CharSequence? {
            return if (isUpdated) {
                // When no updated price is set, the original price is shown.
                val updatedPrice = Format.formatNumber(product.updatedPrice ?: product.price)
                updatedPrice
            } else {
                null
            }
        }
    }
}
