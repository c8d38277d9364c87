/*
 * Shows the details of one order as a single list of typed rows and lets the user act on it:
 * cancel, repeat, pay, confirm changed contents, complete, review, share or delete. reloadOrder
 * calls the subclass's fetchOrder, turns the result into a ScreenState.OrderInfo with
 * createScreenState and posts it to screenState. The observer set in setupBinding hands each state
 * to renderState, which shows the overlay, reports an error or calls configure to fill the
 * adapters. Each row type has a presenter in buildOrderAdapter that pairs a stable-id function
 * with a binder, and product lists live in nested adapters referenced by ProductsListBlockItem.
 * createScreenState also sets expirationVisible, which the product binder reads, so it has to run
 * before the rows bind.
 */
package ru.talvira.app.screens.profile

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.setPadding
import androidx.core.view.updateLayoutParams
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import java.time.ZoneId
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import ru.talvira.api.model.ApiBanner
import ru.talvira.api.model.ApiDeliveryInfo
import ru.talvira.api.model.ApiDiscountCard
import ru.talvira.api.model.ApiOrder
import ru.talvira.api.model.ApiOrderCourierInfo
import ru.talvira.api.model.ApiOrderLoyaltyProgram
import ru.talvira.api.model.ApiPartner
import ru.talvira.api.model.ApiPharmacy
import ru.talvira.api.model.ApiPharmacyNetwork
import ru.talvira.api.model.ApiProductOrder
import ru.talvira.api.model.ApiProfilePublic
import ru.talvira.api.model.ApiStatusOrder
import ru.talvira.api.model.Call
import ru.talvira.api.model.OrderOnlinePaymentStatus
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.api.cardFormat
import ru.talvira.app.api.favoritePharmaciesAmount
import ru.talvira.app.api.isAnyPickup
import ru.talvira.app.api.isAttentionRequired
import ru.talvira.app.api.isDelivery
import ru.talvira.app.api.isExtendedPickupType
import ru.talvira.app.api.isPickupType
import ru.talvira.app.api.orderOnlinePaymentStatus
import ru.talvira.app.api.orderPlaceholderIconResId
import ru.talvira.app.api.orderZoneId
import ru.talvira.app.databinding.ItemCommonButtonBinding
import ru.talvira.app.databinding.ItemCommonsInfoBlockBinding
import ru.talvira.app.databinding.ItemCommonsInfoBlockBoldBinding
import ru.talvira.app.databinding.ItemOrderDetailBlockAlreadyReceivedBinding
import ru.talvira.app.databinding.ItemOrderDetailBlockButtonBlockBinding
import ru.talvira.app.databinding.ItemOrderDetailBlockCallBinding
import ru.talvira.app.databinding.ItemOrderDetailBlockCourierInfoBinding
import ru.talvira.app.databinding.ItemOrderDetailBlockDeliveryAddressBinding
import ru.talvira.app.databinding.ItemOrderDetailBlockEconomyBinding
import ru.talvira.app.databinding.ItemOrderDetailBlockExtraInfoBinding
import ru.talvira.app.databinding.ItemOrderDetailBlockHeaderBinding
import ru.talvira.app.databinding.ItemOrderDetailBlockLoyaltyCardBinding
import ru.talvira.app.databinding.ItemOrderDetailBlockPayButtonBinding
import ru.talvira.app.databinding.ItemOrderDetailBlockPharmacyDeliveryInfoBinding
import ru.talvira.app.databinding.ItemOrderDetailBlockPharmacyInfoBinding
import ru.talvira.app.databinding.ItemOrderDetailBlockProductListBinding
import ru.talvira.app.databinding.ItemOrderDetailBlockPushDisabledBinding
import ru.talvira.app.databinding.ItemOrderDetailBlockStatusBinding
import ru.talvira.app.databinding.ItemOrderDetailBlockTitleBinding
import ru.talvira.app.databinding.ItemOrderDetailBlockUserInfoBinding
import ru.talvira.app.databinding.ItemOrderInfoLineBinding
import ru.talvira.app.databinding.ItemOrderProductItemBinding
import ru.talvira.app.databinding.OnboardingNewFavoritesInOrderDetailsBinding
import ru.talvira.app.databinding.ScreenOrderDetailBinding
import ru.talvira.app.logic.navigation.BackReason
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.BannerType
import ru.talvira.app.model.local.BotMenuItem
import ru.talvira.app.model.local.CardFormat
import ru.talvira.app.model.view.Item
import ru.talvira.app.model.view.MenuItem
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.Screen
import ru.talvira.app.screens.ScreenGroup
import androidx.lifecycle.Lifecycle
import unnamed.PartnerRulesType
import unnamed.OnboardingHandle
import ru.talvira.app.utils.Event
import ru.talvira.app.utils.Format
import ru.talvira.app.utils.ScreenParams
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter
import ru.talvira.app.utils.adapters.ListHolderRecyclerViewAdapter
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter
import ru.talvira.app.utils.adapters.TrackVisibleItems
import ru.talvira.app.utils.adapters.trackVisibleItems
import ru.talvira.app.utils.adapters.transformElementsOf
import ru.talvira.app.utils.applyMask
import ru.talvira.app.utils.applyUiPaddingToView
import ru.talvira.app.utils.dp
import ru.talvira.app.utils.formatPhone
import ru.talvira.app.utils.formatDeliveryDate
import ru.talvira.app.utils.getOffsetFromParent
import ru.talvira.app.utils.isNotificationsEnabledForFragment
import ru.talvira.app.utils.map_navigation.ExternalMapType
import ru.talvira.app.utils.recyclerview.CustomDividerItemDecoration
import ru.talvira.app.utils.recyclerview.addSpaceDivider
import ru.talvira.app.utils.requestInsetsWhenAttached
import ru.talvira.app.utils.setClickablePhones
import ru.talvira.app.utils.parseHtml
import ru.talvira.app.utils.producerInfo
import ru.talvira.app.utils.setTextFromContext
import ru.talvira.app.utils.setTextFromProvider
import ru.talvira.app.utils.setTextOrHide
import ru.talvira.app.screens.showMenu
import ru.talvira.app.utils.showTooltip
import ru.talvira.app.utils.siteUrl
import ru.talvira.app.utils.toPriceText
import ru.talvira.app.utils.withLabel
import ru.talvira.app.widgets.AdvertsBlockController
import ru.talvira.app.widgets.AnAdvertsController
import ru.talvira.app.widgets.copyTextWithNotification
import ru.talvira.app.widgets.renderCardBarcode
import unnamed.PickupGroup

/**
 * Subclasses supply fetchOrder and pass activeOrder, which is kept as actionsEnabled. With false,
 * the menu, payment, confirm-changes, completion and action-button rows are left out, and a header
 * row is added at the top instead.
 */
abstract class AnOrderDetailScreen(activeOrder: Boolean) :
    AnOrderProcessingScreen<ScreenOrderDetailBinding>(
        ScreenOrderDetailBinding::class.java,
        Screen.OrderDetail
    ) {

    private val actionsEnabled = activeOrder

    /**
     * The last order that loaded. setOrder writes it after each successful load, and click
     * handlers and bindOrderStatus read it. It is null before the first load, so handlers such as
     * onOrderSubmitClick check it first.
     */
    protected var order: ApiOrder? = null

    /**
     * createScreenState sets this to true only for pickup orders that are collecting or ready.
     * When it is true, bindProductItem shows an expiration-date label in place of the low-quantity
     * label for products that have a date.
     */
    private var expirationVisible: Boolean = false
    private var contentShown: Boolean = false
    /**
     * Handle of the favorites onboarding once it is opened. While it is non-null,
     * showFavoritesOnboardingIfNeeded treats the onboarding as already showing and opens no second
     * pane. onPause closes and clears it; onStop only closes it.
     */
    private var onboardingPane: OnboardingHandle? = null
    /**
     * The scroll listener that configure added last, kept so the next configure run can remove it
     * before adding a new one. Without it, every posted state would stack one more listener on the
     * list.
     */
    private var onboardingScrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Supplies the banner row and its presenter. configure gives it the banners, onResume attaches
     * it to mainAdapter, and onStop unregisters its listener.
     */
    private val advertsBlock = AdvertsBlockController<Item, AdvertPagerBlockItem>(
        AdvertPagerBlockItem, BannerType.OrderDetailsBanner, this
    )

    /**
     * Becomes true after the first successful reloadOrder. reloadItems fetches again only once it
     * is set, and bindProductItem shows the low-quantity label only when it is true.
     */
    private var hasLoadedOnce = false
    private var isPickupInProgress: Boolean = false
    /**
     * Saved to and restored from the state bundle under the key EventSent; nothing else in this
     * class reads it.
     */
    protected var eventSent: Boolean = false
    /**
     * The single source for what the screen shows. It starts at Loading, which onResume takes as
     * the signal to load. The load coroutine writes it with postValue, and the onboarding taps
     * write it directly with a copied state.
     */
    private val screenState = MutableLiveData<ScreenState>(ScreenState.Loading)

    private val mainAdapter = buildOrderAdapter()

    /**
     * Priced product list shown inside the totals block. Its counts come from actualCount, so a
     * count the pharmacy changed replaces the ordered one.
     */
    private val extraInfoAdapter = buildProductListAdapter()

    /**
     * Lists the products whose count dropped, without prices. Each row shows the removed quantity
     * from getRemovedCount, not the remaining one.
     */
    private val changedProductsAdapter = buildProductListAdapter(
        showPrice = false, ::getRemovedCount
    )

    /**
     * Lists order.missingProducts without prices, each with its ordered count.
     */
    private val missingProductsAdapter = buildProductListAdapter(
        showPrice = false, ::productCount
    )

    /**
     * Passes the tracked items to onItemsChanged as the list scrolls. configure attaches it only
     * while price or count changes await confirmation on an active order.
     */
    private val visibleItemsTracker = mainAdapter.trackVisibleItems(TrackVisibleItems.Range.PartPart) {
        onItemsChanged(it)
    }

    override val botMenuItem = BotMenuItem.Menu

    // Remote image shown for the given order status
    private fun statusImageUrl(status: ApiStatusOrder) =
        siteUrl("/media/order-status/android/v1/${status.alias}.png")

    /**
     * Marker row that stands for the banner pager. createScreenState adds advertsBlock.getItem()
     * only when the banner list is non-empty.
     */
    private data object AdvertPagerBlockItem : Item

    private data class UserProfileItem(
        val profile: ApiProfilePublic
    ) : Item

    /**
     * Row with confirm and cancel buttons for a changed order. While the tracked items include it,
     * onItemsChanged keeps the bottom panel hidden.
     */
    private data class ConfirmChangesBlockItem(
        @StringRes val titleResId: Int,
        private val order: ApiOrder
    ) : Item

    /**
     * renderState picks the error message from Error.notFound. OrderInfo carries the row list
     * together with the product lists for the nested adapters and the onboarding decision.
     */
    private sealed interface ScreenState {
        data object Loading : ScreenState
        data class Error(val notFound: Boolean = false) : ScreenState
        /**
         * availableProducts feeds extraInfoAdapter and absentProducts feeds
         * changedProductsAdapter. absentProducts is null unless the item count changed, and a null
         * value leaves that adapter's earlier data in place.
         */
        data class OrderInfo(
            val order: ApiOrder,
            val banners: List<ApiBanner>?,
            val content: List<Item>,
            val availableProducts: List<ApiProductOrder>,
            val absentProducts: List<ApiProductOrder>?,
            val showOnboardingStatus: OnboardingShowType
        ) : ScreenState
    }

    /**
     * Show tries to open the favorites onboarding. NotShow runs both callbacks at once and returns
     * false. TemporaryHide does nothing and returns false, so a later state can still show the
     * onboarding.
     */
    private enum class OnboardingShowType {
        NotShow,
        Show,
        TemporaryHide
    }

    /**
     * Chooses how bindOrderStatus lays out the status text: with a partner line and tappable
     * phones, with a warning icon, or as plain text.
     */
    private interface StatusDescription {
        data class BlockedByPartner(
            val description: String,
            val partnerName: String,
            val phones: List<String?>
        ) : StatusDescription

        data class PossibleBlock(val description: String) : StatusDescription
        data class Simple(val description: String) : StatusDescription
    }

    /**
     * buildOrderStatusItem fills this row. A zero repeatOrderButtonText hides the repeat link, and
     * a non-null canceledInvalidText shows the completion prompt. showDivider receives the
     * repeat-possible flag and only affects which background the row gets.
     */
    private data class OrderStatusItem(
        @DrawableRes
        val statusImageResId: Int,
        val statusImageUrl: String,
        val briefInfo: String,
        val orderId: String,
        val statusText: String,
        val statusDescription: StatusDescription?,
        @StringRes
        val repeatOrderButtonText: Int,
        val canceledInvalidText: CharSequence?,
        val showDivider: Boolean
    ) : Item

    /**
     * Totals for a ProductsListBlockItem. The delivery and discount rows appear only when their
     * value is above zero. A non-null totalAmountOld adds the old total and the product-count
     * line.
     */
    private data class Summary(
        val productsAmount: Int,
        val productsSum: Float,
        val totalAmount: Float,
        val totalAmountOld: Float?,
        val delivery: Float?,
        val discount: Float?
    )

    /**
     * createScreenState picks the id per list: 1 for the priced list, 2 for the list after count
     * changes, 3 for reduced products and 4 for missing ones. A null summary hides the totals, and
     * a non-null reminderBannerOnClick shows the reminder banner.
     */
    private data class ProductsListBlockItem(
        val id: Long,
        val productsAdapter: CommonRecyclerViewAdapter<*>,
        val summary: Summary? = null,
        val reminderBannerOnClick: (() -> Unit)? = null
    ) : Item

    /**
     * infoText carries the order notice; it is null for completed or cancelled orders.
     */
    private data class PharmacyInfoItem(
        val pharmacy: ApiPharmacy,
        val infoText: String?
    ) : Item

    private data class TitleItem(@StringRes val title: Int) : Item

    /**
     * timeline is the formatted payment deadline. When it is null or blank, the pay button is
     * disabled.
     */
    private data class PaymentBlockItem(val timeline: String?) : Item


    private data object PushDisabledBlockItem : Item
    private data object SetOrderCompleteItem : Item

    private data class InfoBlockItem(val iconResId: Int, val text: CharSequence) : Item
    private data class InfoBlockBoldItem(val iconResId: Int, val text: CharSequence) : Item
    /**
     * noticeText is an optional note under the line. hideInfoNote removes it from every info line
     * at once.
     */
    private data class InfoLineItem(
            val iconResId: Int,
            val title: CharSequence,
            val text: CharSequence,
            val noticeText: CharSequence? = null
    ) : Item

    private data class HeaderItem(val title: String) : Item
    /**
     * canChat shows the chat link. createScreenState sets it only for delivery orders that are
     * neither completed nor cancelled.
     */
    private data class CallInfoBlock(val title: CharSequence, val phones: List<String>, val canChat: Boolean = false) : Item
    private data class CourierInfoItem(val courier: ApiOrderCourierInfo) : Item
    private data class ButtonItem(
            val type: ButtonType,
            val onClick: () -> Unit
    ) : Item
    /**
     * The ordinal doubles as the row's stable id in buttonItemId: Cancel 0, Repeat 1, SendReview
     * 2, SeeReview 3. Only Repeat uses a background other than the default.
     */
    private enum class ButtonType(val titleResId: Int, val textColorRes: Int, val backgroundResId: Int = R.drawable.g) {
        Cancel(R.string.Y8, R.color.g), Repeat(R.string.e9, R.color.d, R.drawable.c),
        SendReview(R.string.h9, R.color.f), SeeReview(R.string.i9, R.color.f),
    }
    private data class DeliveryAddressItem(val deliveryInfo: ApiDeliveryInfo) : Item
    private data class DeliveryProviderInfoItem(val provider: ApiPharmacyNetwork, val partner: ApiPartner, val infoText: String?) : Item
    /**
     * done selects the completed-order wording in bindEconomyItem.
     */
    private data class EconomyItem(
            val done: Boolean,
            val amount: Float
    ) : Item

    private data class LoyaltyCardBlockItem(val loyaltyCard: ApiDiscountCard) : Item

    /**
     * A null onMenuClick hides the trailing menu icon.
     */
    private data class ExtraInfoBlockItem(
        val iconResId: Int,
        val backgroundColorResId: Int,
        val title: CharSequence,
        val onMenuClick: (() -> Unit)?
    ) : Item


    /**
     * Registers one presenter per row type, each pairing a stable-id function with a binder; the
     * banner presenter comes from advertsBlock. Inside each binder lambda, this is the row's view
     * binding, so binders that need the screen receive this@AnOrderDetailScreen explicitly.
     */
    private fun buildOrderAdapter(): ListHolderRecyclerViewAdapter<Item> {
        val adapter = ListHolderRecyclerViewAdapter<Item>(
            advertsBlock.buildAdvertItemPresenter(),
            CommonRecyclerViewAdapter.presenterOf<HeaderItem, ItemOrderDetailBlockHeaderBinding>(
                ::headerItemId,
                { adapter, i, item -> bindHeader(this, adapter, i, item) }
            ),
            CommonRecyclerViewAdapter.presenterOf<TitleItem, ItemOrderDetailBlockTitleBinding>(
                ::titleItemId,
                { adapter, i, item -> bindTitle(this, adapter, i, item) }
            ),
            CommonRecyclerViewAdapter.presenterOf<OrderStatusItem, ItemOrderDetailBlockStatusBinding>(
                ::orderStatusItemId,
                { adapter, i, item -> bindOrderStatus(this@AnOrderDetailScreen, this, adapter, i, item) }
            ),
            CommonRecyclerViewAdapter.presenterOf<SetOrderCompleteItem, ItemOrderDetailBlockAlreadyReceivedBinding>(
                ::setOrderCompleteItemId,
                { adapter, i, item -> bindAlreadyReceived(this@AnOrderDetailScreen, this, adapter, i, item) }
            ),
            CommonRecyclerViewAdapter.presenterOf<InfoLineItem, ItemOrderInfoLineBinding>(
                { getInfoLineId() },
                { adapter, i, item -> bindInfoLine(this@AnOrderDetailScreen, adapter, i, item) }
            ),
            CommonRecyclerViewAdapter.presenterOf<InfoBlockItem, ItemCommonsInfoBlockBinding>(
                { getInfoBlockId() },
                { adapter, i, item -> bindInfoBlock(adapter, i, item) }
            ),
            CommonRecyclerViewAdapter.presenterOf<CallInfoBlock, ItemOrderDetailBlockCallBinding>(
                { getCallInfoBlockId() },
                { adapter, i, item -> bindCallBlock(this@AnOrderDetailScreen, this, adapter, i, item) }
            ),
            CommonRecyclerViewAdapter.presenterOf<InfoBlockBoldItem, ItemCommonsInfoBlockBoldBinding>(
                ::boldItemId,
                { adapter, i, item -> bindBoldInfoBlock(this, adapter, i, item) }
            ),
            CommonRecyclerViewAdapter.presenterOf<PaymentBlockItem, ItemOrderDetailBlockPayButtonBinding>(
                ::paymentBlockItemId,
                { adapter, i, item -> bindPaymentButton(this@AnOrderDetailScreen, this, adapter, i, item) }
            ),
            CommonRecyclerViewAdapter.presenterOf<PharmacyInfoItem, ItemOrderDetailBlockPharmacyInfoBinding>(
                ::pharmacyInfoItemId,
                { adapter, i, item -> bindPharmacyInfo(this@AnOrderDetailScreen, this, adapter, i, item) }
            ),
            CommonRecyclerViewAdapter.presenterOf<DeliveryProviderInfoItem, ItemOrderDetailBlockPharmacyDeliveryInfoBinding>(
                { getNetworkId() },
                { adapter, i, item -> bindPharmacyDeliveryInfo(this@AnOrderDetailScreen, adapter, i, item) }
            ),
            CommonRecyclerViewAdapter.presenterOf<DeliveryAddressItem, ItemOrderDetailBlockDeliveryAddressBinding>(
                { getDeliveryAddressId() },
                { adapter, i, item -> bindDeliveryAddress(adapter, i, item) }
            ),
            CommonRecyclerViewAdapter.presenterOf<CourierInfoItem, ItemOrderDetailBlockCourierInfoBinding>(
                { getCourierInfoId() },
                { adapter, i, item -> bindCourierInfo(adapter, i, item) }
            ),
            CommonRecyclerViewAdapter.presenterOf<LoyaltyCardBlockItem, ItemOrderDetailBlockLoyaltyCardBinding>(
                ::loyaltyCardItemId,
                { adapter, i, item -> bindLoyaltyCardItem(this@AnOrderDetailScreen, this, adapter, i, item) }
            ),
            CommonRecyclerViewAdapter.presenterOf<ProductsListBlockItem, ItemOrderDetailBlockProductListBinding>(
                ::productsListItemId,
                { adapter, i, item -> bindProductsListBlock(this, adapter, i, item) }
            ),
            CommonRecyclerViewAdapter.presenterOf<EconomyItem, ItemOrderDetailBlockEconomyBinding>(
                ::getEconomyItemId,
                { adapter, i, item -> bindEconomyItem(this@AnOrderDetailScreen, this, adapter, i, item) }
            ),
            CommonRecyclerViewAdapter.presenterOf<ExtraInfoBlockItem, ItemOrderDetailBlockExtraInfoBinding>(
                ::getExtraInfoItemId,
                { adapter, i, item -> bindExtraInfoItem(this@AnOrderDetailScreen, this, adapter, i, item) }
            ),
            CommonRecyclerViewAdapter.presenterOf<PushDisabledBlockItem, ItemOrderDetailBlockPushDisabledBinding>(
                { getStableId() },
                { adapter, i, item -> bindPushDisabledBlock(adapter, i, item) }
            ),
            CommonRecyclerViewAdapter.presenterOf<UserProfileItem, ItemOrderDetailBlockUserInfoBinding>(
                { profileItemId() },
                { adapter, i, item -> bindUserProfile(this, adapter, i, item) }
            ),
            CommonRecyclerViewAdapter.presenterOf<ButtonItem, ItemCommonButtonBinding>(
                ::buttonItemId,
                { adapter, i, item -> bindButton(this, adapter, i, item) }
            ),
            CommonRecyclerViewAdapter.presenterOf<ConfirmChangesBlockItem, ItemOrderDetailBlockButtonBlockBinding>(
                ::confirmItemId,
                { adapter, i, item -> this@AnOrderDetailScreen.bindConfirmChanges(this, adapter, i, item) }
            )
        )
        return adapter
    }

    /**
     * The icon goes on the start side, so it follows the layout direction.
     */
    private fun bindBoldInfoBlock(
        binding: ItemCommonsInfoBlockBoldBinding, adapter: CommonRecyclerViewAdapter<*>, i: Int,
        itemData: InfoBlockBoldItem
    ) {
        binding.text.run {
            setText(itemData.text)
            setCompoundDrawablesRelativeWithIntrinsicBounds(itemData.iconResId, 0, 0, 0)
        }
    }

    /**
     * Opens the chat tied to this order's id.
     */
    private fun onChatClick(screen: AnOrderDetailScreen, view: View) {
        screen.navigateTo(TargetScreen.Chat(TargetScreen.Chat.Params.Order(screen.orderId)), null)
    }

    private fun onCancelTapClick(screen: AnOrderDetailScreen, view: View) {
        screen.requestOrderCancel()
    }

    private fun onBackClick(screen: AnOrderDetailScreen, view: View) {
        screen.goBack()
    }

    private fun onConfirmChangesClick(screen: AnOrderDetailScreen, view: View) {
        screen.confirmOrderChanges()
    }

    /**
     * The id is the string resource id, so two title rows with the same resource would share an
     * id.
     */
    private fun titleItemId(item: TitleItem): Long = item.title.toLong()

    private fun bindTitle(
        binding: ItemOrderDetailBlockTitleBinding, adapter: CommonRecyclerViewAdapter<*>, i: Int,
        itemData: TitleItem
    ) {
        binding.blockTitle.setText(itemData.title)
    }

    /**
     * Reloads the order before deciding, so onCancelOrderClick checks the current status. The
     * callback runs only after a successful reload, so nothing happens when the load fails.
     */
    private fun requestOrderCancel() {
        logEvent("order cancel tap")
        reloadOrder { order -> if (order != null) onCancelOrderClick(this, order) }
    }

    /**
     * The ordered count, with any update ignored.
     */
    private fun productCount(product: ApiProductOrder): Int = product.count

    /**
     * The tapped phone value is not used here; only the call event is logged, with its source
     * block.
     */
    private fun onPhoneSelected(screen: AnOrderDetailScreen, phone: String) {
        screen.callPharmacy("pharmacy info")
    }

    private fun headerItemId(item: HeaderItem): Long = 1L

    // Reports a call to the order's pharmacy together with the block it was started from
    private fun callPharmacy(sourceBlock: String) {
        // The pharmacy and network ids are read from the loaded order and are null before the
        // first load.
        logEvent(
            "call to pharmacy",
            "pharmacy_id" to order?.pharmacy?.id,
            "network_id" to order?.pharmacy?.pharmacyNetworkId,
            "source_block" to sourceBlock
        )
    }

    private fun bindHeader(
        binding: ItemOrderDetailBlockHeaderBinding, adapter: CommonRecyclerViewAdapter<*>, i: Int,
        itemData: HeaderItem
    ) {
        binding.text.setText(itemData.title)
    }

    private fun bindCallBlock(
        screen: AnOrderDetailScreen, binding: ItemOrderDetailBlockCallBinding, adapter: CommonRecyclerViewAdapter<*>,
        i: Int, itemData: CallInfoBlock
    ) {
        binding.firstText.setText(itemData.title)
        val phones = binding.secondText
        // A tap on a phone logs a call through onPhoneSelected.
        setClickablePhones(phones, itemData.phones) { phone -> onPhoneSelected(screen, phone) }
        val toChat = binding.thirdText
        // When chatting is not allowed the button is removed and leaves no empty space.
        toChat.visibility = if (itemData.canChat) View.VISIBLE else View.GONE
        binding.thirdText.setOnClickListener { onChatClick(screen, it) }
    }

    /**
     * The id is the icon resource id.
     */
    private fun boldItemId(item: InfoBlockBoldItem): Long = item.iconResId.toLong()

    /**
     * Sends the confirmation. If the coroutine was cancelled it stops before touching the UI.
     * Otherwise it shows an error when the call returned null, and then reloads both the cart and
     * the order in either case.
     */
    private fun confirmOrderChanges() {
        logEvent("confirm order changes")
        lifecycleScope.launch {
            val confirmed = App.rpc.confirmOrderChanges(orderId)
            if (!isActive) {
                return@launch
            }
            if (confirmed == null) {
                showErrorNotification()
            }
            (activity as MainUI?)?.reloadCart()
            reloadOrder()
        }
    }

    /**
     * Only pickup orders open the review form. For any other order the call does nothing and does
     * not hide the loader either.
     */
    private fun addPharmacyReview(order: ApiOrder) {
        if (order.isAnyPickup) {
            hideLoading()
            navigateTo(TargetScreen.AddPharmacyReview(order), null)
        }
    }

    /**
     * Requires the hosting MainUI. With an empty cart the order is repeated at once; otherwise a
     * confirmation dialog comes first, and repeatOrderConfirmed runs only after the user agrees.
     */
    private fun requestRepeatOrder() {
        (activity as MainUI?)?.let { mainUi ->
            logEvent("repeat order")
            if (!App.localData.hasCartProducts) {
                repeatOrder(mainUi)
            } else {
                showConfirmDialog(R.string.g9, R.string.f9) {
                    repeatOrderConfirmed(this, mainUi)
                }
            }
        }
    }

    private fun openOwnPharmacyReview(reviewId: Long) {
        hideLoading()
        navigateTo(TargetScreen.OwnPharmacyReview(reviewId), null)
    }

  /**
   * The order is deleted only after the user confirms this dialog.
   */
  private fun showRemoveOrderDialog() {
    logEvent("delete")
    showConfirmDialog(
      R.string.R9, R.string.Q9, R.string.Jc) { removeOrder() }
  }

  /**
   * Runs in the screen's lifecycle scope, so the work is cancelled if the screen is destroyed.
   */
  private fun removeOrder() {
    lifecycleScope.launch {
      this.removeOrder(this@AnOrderDetailScreen)
    }
  }

  /**
   * If the displayed id contains the fixed word checked below (case ignored), the copy icon is
   * tinted fully transparent and the label is made non-clickable. Otherwise the icon gets its tint
   * and a tap copies the trimmed id.
   */
  private fun TextView.bindOrderNumber(order: ApiOrder) {
    if (order.displayOrderId.contains("скоро", true)) {
      TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(0))
      isClickable = false
    } else {
      val iconTint = ContextCompat.getColorStateList(context, R.color.h)
      TextViewCompat.setCompoundDrawableTintList(this, iconTint)
      setOnClickListener { onOrderNumberClick(this@AnOrderDetailScreen, order) }
    }
  }

  /**
   * Returns true only when the onboarding is open or has just been opened. For Show, the pharmacy
   * row must be on screen with at least 112dp between its top and the bottom of the list;
   * otherwise it returns false, and configure's scroll listener tries again on the next scroll.
   * onShow runs before the pane opens, and onClose runs from the pane's close callback.
   */
  private fun showFavoritesOnboardingIfNeeded(showOnboardingStatus: OnboardingShowType, onShow: (() -> Unit)? = null, onClose: (() -> Unit)? = null): Boolean {
    when (showOnboardingStatus) {
      OnboardingShowType.Show -> {
        // With no pharmacy row there is nothing to point at. Delivery orders get a provider row
        // rather than a pharmacy row.
        val pharmacyInfoItemIndex = mainAdapter.indexOfFirst { isPharmacyInfoItem(it) }
          .takeIf { it >= 0 } ?: return false

        val item = mainAdapter[pharmacyInfoItemIndex] as? PharmacyInfoItem ?: return false
        val pharmacy = item.pharmacy

        // The pane is already showing, so report success without opening a second one.
        if (onboardingPane != null) {
          onShow?.invoke()
          return true
        }

        val linearLayoutManager = binding.content.layoutManager as? LinearLayoutManager ?: return false
        // The pharmacy row must be on screen with enough room below it for the onboarding
        val targetView = (pharmacyInfoItemIndex.takeIf { linearLayoutManager.findFirstVisibleItemPosition() <= it && it <= linearLayoutManager.findLastVisibleItemPosition() }
          ?.let(linearLayoutManager::findViewByPosition)
          ?.takeIf { binding.content.height - it.top >= 112.dp })
          ?: return false

        // The row's vertical position within the screen root, moved down by 6dp. bindOnboarding
        // aligns the highlighted icon to this value.
        val offsetY = getOffsetFromParent(binding.root, targetView).y + 6.dp

        onShow?.invoke()
        onboardingPane = (activity as MainUI?)?.showOnboarding(OnboardingNewFavoritesInOrderDetailsBinding::class.java,
          { onOnboardingClose(this, onClose) }) { onboardingBinding, onboarding ->
          bindOnboarding(offsetY, pharmacy, onboardingBinding, onboarding)
        }
        return true
      }

      // NotShow still calls both callbacks, so the caller's cleanup, such as stopping the scroll
      // or removing its listener, runs once.
      OnboardingShowType.NotShow -> {
        onShow?.invoke()
        onClose?.invoke()
      }

      OnboardingShowType.TemporaryHide -> return false
    }

    return false
  }

  /**
   * showPrice reaches bindProductItem as oldRpil. It turns on prices and old prices and hides a
   * count of one. countGet picks which count each row shows.
   */
  private fun buildProductListAdapter(
    showPrice: Boolean = true,
    countGet: (ApiProductOrder) -> Int = { actualCount(it) },
  ): ListRecyclerViewAdapter<ApiProductOrder> {
    return ListRecyclerViewAdapter<ApiProductOrder>(
      CommonRecyclerViewAdapter.presenterOf<ApiProductOrder, ItemOrderProductItemBinding>({ productItemId(this) }) { adapter, position, product ->
        bindProductItem(countGet, showPrice, this@AnOrderDetailScreen, this, adapter, position, product)
      }
    )
  }

    /**
     * inset is the target row's y offset in the screen root, as computed in
     * showFavoritesOnboardingIfNeeded.
     */
    private fun bindOnboarding(
        inset: Int,
        pharmacy: ApiPharmacy,
        binding: OnboardingNewFavoritesInOrderDetailsBinding,
        onboarding: OnboardingHandle
    ) {
        // Keep the highlighted button aligned with the screen while the pane pads itself for system bars
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val barsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, barsInsets.top, v.paddingRight, barsInsets.bottom)
            // The root's top padding pushes the icon down by the top bar inset, so the margin
            // subtracts it to keep the icon at inset. For example, inset 500px with a 60px status
            // bar gives a 440px margin.
            binding.icon.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = inset - barsInsets.top
            }
            insets
        }
        binding.root.requestInsetsWhenAttached()
        // Each of the three taps marks the onboarding as seen for good, closes it and copies the
        // state with NotShow. The new state runs configure again, which replaces the scroll
        // listener with one that removes itself.
        binding.image.setOnClickListener {
            App.prefs.onboardingFeaturesInOrderDetailsShown = true
            onboarding.close()
            (screenState.value as? ScreenState.OrderInfo)?.let { state ->
                screenState.value = state.copy(showOnboardingStatus = OnboardingShowType.NotShow)
            }
        }
        binding.title.setOnClickListener {
            App.prefs.onboardingFeaturesInOrderDetailsShown = true
            onboarding.close()
            (screenState.value as? ScreenState.OrderInfo)?.let { state ->
                screenState.value = state.copy(showOnboardingStatus = OnboardingShowType.NotShow)
            }
        }
        // Tapping the highlighted icon also adds the pharmacy to favorites before closing.
        binding.icon.setOnClickListener {
            App.prefs.onboardingFeaturesInOrderDetailsShown = true
            updatePharmacyFavoriteState(pharmacy, true)
            onboarding.close()
            (screenState.value as? ScreenState.OrderInfo)?.let { state ->
                screenState.value = state.copy(showOnboardingStatus = OnboardingShowType.NotShow)
            }
        }
        // The starting margin before any insets arrive; the listener above corrects it.
        binding.icon.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = inset }
    }

    // The screen holds a single loyalty card block, so its id is constant
    private fun loyaltyCardItemId(item: LoyaltyCardBlockItem): Long = 1L

    /**
     * For example, count 3 with updatedCount 1 shows 1, and count 3 with no update shows 3.
     */
    private fun actualCount(product: ApiProductOrder): Int = product.updatedCount ?: product.count

    private fun productItemId(product: ApiProductOrder): Long = product.productId

    private fun productsListItemId(item: ProductsListBlockItem): Long = item.id

    private fun productIdText(product: ApiProductOrder): CharSequence = product.productId.toString()

    /**
     * The barcode is rendered once and put into both image views. QR cards show the second view
     * and every other format shows the first. A tap opens TargetScreen.LoyaltyCardBarcode for the
     * card.
     */
    private fun bindLoyaltyCardItem(
        screen: AnOrderDetailScreen,
        binding: ItemOrderDetailBlockLoyaltyCardBinding,
        adapter: CommonRecyclerViewAdapter<*>,
        i: Int,
        item: LoyaltyCardBlockItem
    ) {
        val loyaltyCard = item.loyaltyCard
        binding.root.setOnClickListener {
            screen.navigateTo(TargetScreen.LoyaltyCardBarcode(loyaltyCard), null)
        }
        binding.firstText.text = loyaltyCard.code
        val cardFormat = loyaltyCard.cardFormat
        val qRCode = cardFormat == CardFormat.QRCode
        val renderedCodeImage = screen.renderCardBarcode(loyaltyCard, false)
        binding.firstImage.setImageBitmap(renderedCodeImage)
        binding.firstImage.visibility = if (qRCode) View.GONE else View.VISIBLE
        binding.secondImage.setImageBitmap(renderedCodeImage)
        binding.secondImage.visibility = if (qRCode) View.VISIBLE else View.GONE
        // The warning block shows only when the warning text is non-blank.
        binding.layout.visibility =
            if (!loyaltyCard.warning.isNullOrBlank()) View.VISIBLE else View.GONE
        binding.fourthText.text = loyaltyCard.warning
    }

    private fun bindProductsListBlock(
        binding: ItemOrderDetailBlockProductListBinding,
        adapter: CommonRecyclerViewAdapter<*>,
        i: Int,
        item: ProductsListBlockItem
    ) {
        // amount is assigned only in the summary branch, which is also the only place that reads
        // it.
        val amount: Int
        val summary = item.summary
        if (summary == null) {
            binding.constraintLayout.visibility = View.GONE
            binding.firstText.visibility = View.GONE
        } else {
            binding.constraintLayout.visibility = View.VISIBLE
            // A null or zero delivery or discount counts as absent.
            val hasDelivery = summary.delivery?.let { it > 0f } == true
            val hasDiscount = summary.discount?.let { it > 0f } == true
            binding.fifthText.text = summary.delivery?.let { Format.formatMoney(it) }
            // The discount is shown negated, so a discount of 150 appears as the formatted -150.
            binding.seventhText.text = summary.discount?.let { Format.formatMoney(-it) }
            binding.secondFlow.visibility = if (hasDelivery) View.VISIBLE else View.GONE
            binding.thirdFlow.visibility = if (hasDiscount) View.VISIBLE else View.GONE
            // The subtotal rows, meaning the product count and the products sum, appear only when
            // a delivery or discount row does.
            binding.firstFlow.visibility = if (hasDelivery || hasDiscount) View.VISIBLE else View.GONE
            binding.thirdImage.visibility = if (hasDelivery || hasDiscount) View.VISIBLE else View.GONE
            amount = summary.productsAmount
            if (hasDelivery || hasDiscount) {
                binding.secondText.setTextFromProvider { formatQuantityText(amount, this) }
                binding.thirdText.text = Format.formatMoney(summary.productsSum)
            }
            binding.ninthText.text = Format.formatMoney(summary.totalAmount)
            // The old total and the count line get text only when totalAmountOld is set.
            // createScreenState sets it only for orders whose prices alone changed.
            binding.tenthText.setTextFromProvider(true) {
                formatSummaryValue(summary, this)
            }
            binding.firstText.setTextFromProvider(true) {
                formatSummaryCount(summary, amount, this)
            }
        }
        val reminderBanner = binding.layout
        val reminderBannerOnClick = item.reminderBannerOnClick
        // The reminder banner shows only when a click action exists. createScreenState provides
        // one only for completed orders on an active-order screen.
        reminderBanner.visibility = if (reminderBannerOnClick != null) View.VISIBLE else View.GONE
        if (reminderBannerOnClick != null) {
            reminderBanner.setOnClickListener {
                reminderBannerOnClick()
            }
        }
        binding.recyclerView.apply {
            isNestedScrollingEnabled = false
            // The adapter is set again only when it differs, so rebinding keeps the nested list as
            // it is. The divider is added only when no decoration exists, so repeated binds do not
            // stack dividers.
            if (this.adapter != item.productsAdapter) this.adapter = item.productsAdapter
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    CustomDividerItemDecoration(
                        DividerItemDecoration.VERTICAL
                    ).apply { setDivider(binding.recyclerView.context, R.drawable.W2) }
                )
            }
        }
    }

    /**
     * quantity supplies the count shown for the row. oldRpil is the showPrice flag from
     * buildProductListAdapter: true for the priced list, false for the reduced and missing lists.
     */
    private fun bindProductItem(
        quantity: (ApiProductOrder) -> Number,
        oldRpil: Boolean,
        screen: AnOrderDetailScreen,
        binding: ItemOrderProductItemBinding,
        adapter: CommonRecyclerViewAdapter<*>,
        i: Int,
        item: ApiProductOrder
    ) {
        val actualQuantity = quantity(item).toInt()
        val quantityTextId = if (oldRpil) {
            R.string.x9
        } else {
            R.string.w9
        }
        binding.root.setOnClickListener {
            screen.logEvent(
                "product tap",
                "product_id" to item.productId,
                "favorite_pharmacies" to item.isInFavoritePharmacy
            )
            screen.navigateTo(TargetScreen.ProductDetails(ScreenGroup.Orders, item.productId), null)
        }
        binding.itemQtyUnit.run {
            when {
                // The expiration label wins over the low-quantity label when both apply. Both use
                // the same color and icon, and a tap on either shows a tooltip.
                screen.expirationVisible && !item.expirationDate.isNullOrBlank() -> {
                    setText(screen.getString(R.string.fb, item.expirationDate))
                    val color = context.getColor(R.color.C)
                    setTextColor(color)
                    setBackgroundResource(0)
                    setPadding(0)
                    setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.P2, 0, 0, 0)
                    TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(color))
                    isVisible = true
                    setOnClickListener {
                        showTooltip(screen.getString(R.string.gb))
                    }
                }
                screen.hasLoadedOnce && item.isLowQuantity -> {
                    setText(R.string.p7)
                    val color = context.getColor(R.color.C)
                    setTextColor(color)
                    setBackgroundResource(0)
                    setPadding(0)
                    setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.P2, 0, 0, 0)
                    TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(color))
                    isVisible = true
                    // The tooltip text depends on whether the order has an extended pickup.
                    if (screen.order?.extendedPickup == null) {
                        setOnClickListener { showTooltip(R.string.order_low_quantity_hint) }
                    } else {
                        setOnClickListener { showTooltip(R.string.order_low_quantity_extended_hint) }
                    }
                }
                else -> {
                    isVisible = false
                }
            }
        }
        App.imageHelper.loadProductImage(binding.itemUrl, item)
        // Joins the non-blank descriptors with a comma and a space. If only dose and amountText
        // are set, the note is those two values separated by a comma.
        binding.itemNote.text = listOf(
            item.dose,
            item.dosageFormSize,
            item.dosage,
            item.dfc,
            item.packDosage,
            item.amountText,
        ).filter {
            !it.isNullOrBlank()
        }.joinToString()
        binding.itemName.text = item.title
        binding.itemTotalPrice.setTextOrHide(producerInfo(item), true)
        // Prices appear only in the priced list. The current price uses updatedPrice when present,
        // otherwise price.
        binding.itemPrice.setTextFromProvider(true) {
            formatUpdatedPrice(oldRpil, item, this)
        }
        binding.itemOldPrice.setTextFromProvider(true) {
            formatOldPriceText(oldRpil, item, actualQuantity, quantityTextId, this)
        }
        binding.itemQty.setTextFromProvider(true) {
            // With oldRpil true a count of one is hidden, so only quantities of two or more show;
            // the reduced and missing lists show one as well.
            formatCountText(actualQuantity, oldRpil, quantityTextId, this)
        }
        binding.includeLabel.root.isVisible = item.hasRecipe
    }

    /**
     * Call entries appear only for non-blank phone numbers. The route entry is always added, and
     * the report entry only when actionsEnabled is true.
     */
    private fun buildPharmacyMenu(pharmacy: ApiPharmacy) {
        val items = mutableListOf<MenuItem>()
        if (!pharmacy.phone.isNullOrBlank()) {
            items += MenuItem(
                R.drawable.ic_phone,
                topText = pharmacy.phone,
                mainText = getString(R.string.pharmacy_action_call)
            ) {
                callPharmacy(this, pharmacy)
            }
        }
        if (!pharmacy.phoneExtended.isNullOrBlank()) {
            items += MenuItem(
                R.drawable.ic_phone,
                topText = pharmacy.phoneExtended,
                mainText = getString(R.string.pharmacy_action_call)
            ) {
                callPharmacyExtended(this, pharmacy)
            }
        }
        items += MenuItem(
            R.drawable.ic_map_pin_small,
            mainText = getString(R.string.pharmacy_action_route)
        ) {
            openRouteToPharmacy(this, pharmacy)
        }
        if (actionsEnabled) {
            items += MenuItem(
                R.drawable.g1,
                mainText = getString(R.string.Z7)
            ) {
                reportInvalidPharmacy(this, pharmacy)
            }
        }
        showMenu(*items.toTypedArray())
    }

    /* ==== Private methods ==== */
    private fun configure(binding: ScreenOrderDetailBinding, screenState: ScreenState.OrderInfo) {
        // Applies an OrderInfo state to the views: toolbar, menu, panel label, nested adapters,
        // rows, the changes tracker and the onboarding. It runs again for every posted state,
        // including the copies made when the onboarding closes, so each step replaces what the
        // previous run set up.
        val order = screenState.order
        val orderStatus = order.status

        // infoText shows the numeric order id, while the toolbar shows the display id.
        binding.infoText.text = orderId.toString()
        val amountText = Format.formatNumber(order.amountTotal)
        binding.toolbarSubtitle.text = amountText

        binding.toolbarTitle.apply {
            // The title combines the trimmed display id with the status name, and bindOrderNumber
            // makes it copy the id on tap.
            text = getString(R.string.order_number_status, order.displayOrderId.trim(), orderStatus.name)
            bindOrderNumber(order)
        }

        val partner = order.partner

        val menuRoot = binding.moreButton.root
        menuRoot.setOnClickListener {
            showOrderMenu(partner, order, this@AnOrderDetailScreen, orderStatus, it)
        }
        menuRoot.visibility = if (actionsEnabled) View.VISIBLE else View.INVISIBLE

        // A change to prices alone gets the prices title. A count change, or no change, gets the
        // general title.
        if (orderStatus.isCartPriceChanged && !orderStatus.isCartCountChanged) {
            // order updated, but only prices
            if (actionsEnabled) {
                binding.panelLabel.setText(R.string.order_changes_prices_title)
            }
        } else {
            if (actionsEnabled) {
                binding.panelLabel.setText(R.string.order_changes_title)
            }
        }

        extraInfoAdapter.setData(screenState.availableProducts)

        // A null list leaves the adapter's previous data in place.
        screenState.absentProducts?.let { changedProducts ->
            changedProductsAdapter.setData(changedProducts)
        }
        order.missingProducts?.let { missing ->
            missingProductsAdapter.setData(missing)
        }
        screenState.banners?.let { banners ->
            advertsBlock.setBanners(banners)
        }

        mainAdapter.setData(screenState.content)

        // The tracker is removed first so it is never attached twice. It is added back only when
        // changes await confirmation on an active order.
        binding.content.removeOnScrollListener(visibleItemsTracker)
        if (!actionsEnabled) {
            // Hide changes confirmation
            binding.panel.visibility = View.GONE
        } else if (orderStatus.isCartPriceChanged || orderStatus.isCartCountChanged) {
            // Track visible items of the changed list right away
            this.binding.content.apply {
                addOnScrollListener(visibleItemsTracker)
                // Calls the tracker once with zero deltas, so it runs without waiting for the user
                // to scroll.
                visibleItemsTracker.onScrolled(this, 0, 0)
            }
        } else {
            // Hide changes confirmation
            binding.panel.visibility = View.GONE
        }

        binding.refreshLayout.isRefreshing = false
        // Hides the loading overlay that setupBinding and the Loading state show.
        binding.overlayContainer.visibility = View.GONE
        // Posted, so the attempt runs after the new rows have had a chance to lay out.
        // findViewByPosition needs those rows.
        binding.content.post {
            showFavoritesOnboardingIfNeeded(
                screenState.showOnboardingStatus,
                {
                    binding.content.stopScroll()
                },
                {}
            )
        }

        onboardingScrollListener?.let { binding.content.removeOnScrollListener(it) }
        // Tries again on every scroll, since the pharmacy row may only come into view later. For
        // NotShow it stops the scroll and removes itself on the first event. It captures this
        // run's state, so a newer state needs its own listener.
        binding.content.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val onScrollListener = this
                showFavoritesOnboardingIfNeeded(
                    screenState.showOnboardingStatus,
                    {
                        recyclerView.stopScroll()
                    },
                    {
                        recyclerView.removeOnScrollListener(onScrollListener)
                    }
                ).toString()
            }
        }.also { onboardingScrollListener = it })
    }

    private fun showOrderMenu(
        partner: ApiPartner?,
        order: ApiOrder,
        screen: AnOrderDetailScreen,
        orderStatus: ApiStatusOrder,
        view: View
    ) {
        val menuItems = mutableListOf<MenuItem>()
        // The review entry appears only for pickup orders with a partner. It adds a review when
        // none exists and opens the user's own review otherwise.
        if (partner != null && order.isAnyPickup) {
            val reviewId = order.reviewId
            if (reviewId == null) {
                // Review doesn't exist
                menuItems.add(MenuItem(
                    R.drawable.ic_review,
                    screen.getString(R.string.partner_order_review_add)
                ) { openReviewFromMenu(screen, partner, order) })
            } else {
                // Review exists
                menuItems.add(MenuItem(
                    R.drawable.ic_review,
                    screen.getString(R.string.partner_order_review_edit)
                ) { trackViewReviewClick(screen, partner, reviewId) })
            }
        }

        menuItems.add(MenuItem(
            R.drawable.ic_cart_share,
            screen.getString(R.string.action_share)
        ) { screen.shareOrder(order) })

        // Delete is offered only for cancelled or completed orders, and it goes through the remove
        // confirmation.
        if (orderStatus.isCancelled || orderStatus.isCompleted) {
            menuItems.add(MenuItem(
                R.drawable.ic_delete,
                screen.getString(R.string.menu_action_delete_item)
            ) { reloadOrderAfterUpdate(screen) })
        }
        screen.showMenu(*menuItems.toTypedArray())
    }

    private fun addExtraInfoItems(
        context: Context,
        contentData: MutableList<Item>,
        order: ApiOrder
    ) {
        val orderStatus = order.status

        // Extra info appears only for ready, collecting or completed orders.
        val showExtraInfo = orderStatus.isReady || orderStatus.isCollecting || orderStatus.isCompleted
        if (!showExtraInfo) return

        val loyaltyProgram = order.loyaltyProgram

        // Show loyalty program block if enabled
        if (loyaltyProgram != null && loyaltyProgram.partner.partnerId > 0 && loyaltyProgram.price > 0) {
            // The loyalty block needs a positive partner id and a positive bonus. Its menu icon
            // opens the partner's details.
            contentData.add(ExtraInfoBlockItem(
                R.drawable.ic_loyalty,
                R.color.loyalty_background,
                context.getString(
                    R.string.order_loyalty_bonus,
                    Format.formatNumber(loyaltyProgram.price)
                ),
                { openLoyaltyPartner(loyaltyProgram, this) }
            ))
        } else {
            // Show economy block if no loyalty program
            val economy = order.economy
            // An economy row appears only when there is no qualifying loyalty program and the
            // saved value is above zero.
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

        // Assembly-expired orders count as cancelled when the repeat link is chosen.
        val isCancelled = orderStatus.isAssemblyExpired || orderStatus.isCancelled

        @StringRes
        val orderDateTextRes =
            if (isDeliveryOrder) R.string.order_created_delivery
            else R.string.order_created_pickup

        // The creation time is formatted in the order's own zone, which the caller passes in.
        val formattedDate = order.createdAt.format(
            Format.createFormatter(context.getString(R.string.order_created_pattern), id)
        )
        val orderDateText = context.getString(orderDateTextRes, formattedDate)

        // Example: a delivery order awaiting payment with no changes gives false, and the same
        // order once paid gives true. Any price or count change gives false.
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

        // The hint appears only on an active-order screen for a cancelled order that the user can
        // complete. The own-order text applies when the pharmacy also let it expire.
        val statusNotice =
            // only user can complete order
            if (actionsEnabled && orderStatus.isCancelled && orderStatus.isCompletableByUser && orderStatus.isExpiredCancelledByPharmacy) {
                getText(R.string.order_hint_own)
            }
            // only user can complete order
            else if (actionsEnabled && orderStatus.isCancelled && orderStatus.isCompletableByUser) {
                getText(R.string.order_hint_complete_cancelled)
            } else {
                null
            }

        // A zero id hides the repeat link. It is non-zero only on an active-order screen for
        // cancelled or assembly-expired orders, and expired orders get their own wording.
        @StringRes
        val actionTextId = when {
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
                if (descriptionData != null) {
                    // Show the partner block only when the partner name is known
                    val partnerName = descriptionData.partnerName?.trim()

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
                // PossibleBlock adds the warning icon next to the text.
                if (orderStatus.isBlockedOrdersNotice) {
                    StatusDescription.PossibleBlock(orderStatus.description)
                } else {
                    StatusDescription.Simple(orderStatus.description)
                }
            } else {
                null
            }

        // The arguments are positional: statusNotice fills canceledInvalidText, and canRepeatOrder
        // fills showDivider.
        return OrderStatusItem(
            order.orderPlaceholderIconResId,
            statusImageUrl(orderStatus),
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
        // The callback reports whether the change went through: the list takes the requested
        // favorite value then, and keeps the earlier one otherwise.
        // A pharmacy with both pickup kinds lets the user pick the mode in a sheet.
        val group = if (pharmacy.hasPickup && pharmacy.hasExtendedPickup) PickupGroup.AnyPickup else PickupGroup.OnlyExpressPickup
        // For example, favorite false with updated false gives isFavorite true, so the pharmacy
        // stays marked. favorite true with updated true also gives true.
        toggleFavoritePharmacy(pharmacy.id, group, favorite) { updated ->
            val isFavorite = favorite == updated
            mainAdapter.transformElementsOf<PharmacyInfoItem> { original ->
                // Only the row of this pharmacy is replaced by a copy with the new flag.
                if (original.pharmacy.id == pharmacy.id) {
                    original.copy(pharmacy = original.pharmacy.copy(isFavorite = isFavorite))
                } else {
                    original
                }
            }
        }
    }

    // order info blocks

    private fun addInfoBlocks(
        context: Context,
        contentData: MutableList<Item>,
        order: ApiOrder
    ) {
        // Adds at most one notice, and only for collecting or ready orders. Pickup orders get a
        // cash-only or a cash-and-card note. Delivery orders get an online-payment or a
        // pay-on-delivery note, and any other payment state gets nothing.
        val isDelivery = order.isDelivery

        val isAnyPickup = order.isAnyPickup
        val paymentStatus = order.orderOnlinePaymentStatus
        val status = order.status
        // Assembly-expired orders get no notice at all.
        if (status.isAssemblyExpired)
        else
        if (status.isCollecting || status.isReady) {
            if (isAnyPickup) {
                contentData.add(
                    if (order.pharmacy.cashOnly) {
                        val text = context.getString(R.string.order_notice_cash_only)
                        InfoBlockItem(R.drawable.ic_order_notice_online, text)
                    } else {
                        val text = context.getString(R.string.order_notice_cash_card)
                        InfoBlockItem(R.drawable.ic_order_notice_card, text)
                    }
                )
            } else
            if (isDelivery) {
                when (paymentStatus) {
                    OrderOnlinePaymentStatus.AwaitPayment -> {
                        val text = context.getString(R.string.order_notice_payment_online)
                        contentData.add(InfoBlockItem(R.drawable.ic_order_notice_online, text))
                    }

                    OrderOnlinePaymentStatus.None -> {
                        val text = context.getString(R.string.order_notice_payment_on_delivery)
                        contentData.add(InfoBlockItem(R.drawable.ic_order_notice_cash, text))
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Builds the ordered row list and the product lists for one order, with the onboarding
     * decision. The middle part takes one of three branches: item count changed, only prices
     * changed, or unchanged.
     */
    private fun createScreenState(context: Context, order: ApiOrder, banners: List<ApiBanner>?, canShowOnboarding: Boolean): ScreenState {
        val screen = this
        val partner = order.partner
        val isPickup = order.isPickupType
        val isDelivery = order.isDelivery
        val isExtendedPickup = order.isExtendedPickupType
        val isAnyPickup = order.isAnyPickup
        val status = order.orderOnlinePaymentStatus
        val deliveryInfo = order.deliveryInfo
        val deliveryType = deliveryInfo?.deliveryType
        val notAwaiting = status != OrderOnlinePaymentStatus.AwaitPayment
        val assemblyStatus = order.status.assemblyStatus
        val assemblingProduct = (assemblyStatus != null) && assemblyStatus.isToday
        val zoneId = order.orderZoneId

        // Set here as a side effect; bindProductItem reads it when the rows bind after this state
        // is posted.
        expirationVisible = isAnyPickup && (order.status.isCollecting || order.status.isReady)
        isPickupInProgress = isPickup && (order.status.isCollecting || order.status.isReady)

        var originProducts: List<ApiProductOrder> = emptyList()
        var changedProducts: List<ApiProductOrder>? = null

        val items = mutableListOf<Item>().apply {
            if (!actionsEnabled) {
                // Header
                this += HeaderItem(context.getString(R.string.j9))
            }

            // Состояние оплаты/заказа
            this += buildOrderStatusItem(context, order, zoneId)

            // Уведомить о статусе через Push
            if (actionsEnabled &&
                notAwaiting &&
                !order.status.isAttentionRequired &&
                !order.status.isExpiring &&
                App.prefs.notificationsOrderDetailsPushEnabled &&
                (order.status.isCollecting ||
                 order.status.isReady ||
                 order.status.isShipping)) {
                // With notifications switched on, the row appears only when the profile explicitly
                // says pushOrders is false. A missing profile or missing subscriptions leaves it
                // out.
                if (isNotificationsEnabledForFragment()) {
                    // Показываем только в случае отключенных уведомлений
                    val profile = App.prefs.userProfile
                    val pushOrdersDisabled = profile?.subscriptions?.pushOrders == false
                    if (pushOrdersDisabled) {
                        this += PushDisabledBlockItem
                    }
                } else {
                    // Показываем всегда
                    this += PushDisabledBlockItem
                }
            }

            if (order.status.isCartCountChanged) {
                // Блок заголовка "изменёные товары"
                val titleId = if (isPickup) R.string.order_changed_count_express else R.string.order_changed_count
                this += TitleItem(titleId)

                // Список изменёных товаров
                changedProducts = order.products.filter {
                    // Reduced products have an updatedCount that is set and lower than the ordered
                    // count. A product reduced from 2 to 0 counts, while an unchanged product does
                    // not.
                    val updatedCount = it.updatedCount
                    updatedCount != null && updatedCount < it.count
                }
                this += ProductsListBlockItem(3L, changedProductsAdapter)

                if (actionsEnabled) {
                    // Блок для принятия изменений
                    this += ConfirmChangesBlockItem(R.string.order_cart_changed_repeat, order)
                }

                // Блок заголовка списка товаров в заказе
                this += TitleItem(R.string.order_changed_items_title)

                // Список товаров в заказе
                val showEntryOnly = order.products.filter {
                    // Keeps the products still in the order: those with no update or an update
                    // above zero. For counts 3→1, 2→0 and 1 with no update, the reduced list holds
                    // the first two and this list holds the first and third, so productsAmount is
                    // 1 + 1 = 2.
                    val updatedCount = it.updatedCount
                    updatedCount == null || updatedCount > 0
                }
                val productsAmount = showEntryOnly.sumOf { it.updatedCount ?: it.count }

                // Блок итоговых сумм
                this += ProductsListBlockItem(
                    2L,
                    extraInfoAdapter,
                    Summary(
                        productsAmount = productsAmount,
                        productsSum = order.updatedCartAmount ?: order.amount,
                        totalAmount = order.updatedCartAmountTotal ?: order.amountTotal,
                        totalAmountOld = null,
                        delivery = deliveryType?.price,
                        discount = order.discount
                    )
                )

                addInfoBlocks(context, this, order)

                addExtraInfoItems(context, this, order)

                originProducts = showEntryOnly
            } else if (order.status.isCartPriceChanged) {
                // Here the confirmation row comes first, and no separate reduced list is shown.
                if (actionsEnabled) {
                    // Блок для принятия изменений
                    this += ConfirmChangesBlockItem(R.string.order_cart_price_changed, order)
                }
                changedProducts = null

                // Блок заголовка списка товаров в заказе
                this += TitleItem(R.string.order_changed_price_title)

                // Список товаров в заказе
                originProducts = order.products
                // A price change leaves counts as ordered. The summary below sets totalAmountOld
                // to the original total, which shows the old total and the count line.
                val productsAmount = order.products.sumOf { it.count }

                // Блок итоговых сумм
                this += ProductsListBlockItem(
                    1L,
                    extraInfoAdapter,
                    Summary(
                        productsAmount = productsAmount,
                        productsSum = order.updatedCartAmount ?: order.amount,
                        totalAmount = order.updatedCartAmountTotal ?: order.amountTotal,
                        totalAmountOld = order.amountTotal,
                        delivery = deliveryType?.price,
                        discount = order.discount
                    )
                )

                addInfoBlocks(context, this, order)

                addExtraInfoItems(context, this, order)
            } else {
                // The pay row appears only on an active-order screen for orders not yet completed.
                // Awaiting payment shows the deadline in the user's time zone, while paid and
                // cancelled payments show the total.
                if (actionsEnabled) {
                    // Платежный блок
                    if (!order.status.isCompleted) when (status) {
                        OrderOnlinePaymentStatus.AwaitPayment -> {
                            val deadline = order.paymentInfo?.paymentDeadlineAt
                                ?.withZoneSameInstant(App.prefs.timeZone)
                                ?.format(Format.timeFormatter)
                            this += PaymentBlockItem(deadline)
                        }

                        OrderOnlinePaymentStatus.Paid -> {
                            this += InfoLineItem(
                                iconResId = R.drawable.ic_check_circle,
                                title = getText(R.string.order_info_total_paid),
                                text = Format.formatMoney(order.amountTotal)
                            )
                        }

                        OrderOnlinePaymentStatus.Canceled -> {
                            this += InfoLineItem(
                                iconResId = R.drawable.ic_order_notice_cash,
                                title = getText(R.string.order_info_total_due),
                                text = Format.formatMoney(order.amountTotal)
                            )
                        }

                        OrderOnlinePaymentStatus.None -> {
                            // do nothing
                        }
                    }
                }

                if (!order.status.isAssemblyExpired) {
                    // Информация о дате сборки
                    if (order.status.isCollecting) {
                        // The notice shows only for an extended pickup whose delivery time
                        // changed, and only while the user has not dismissed it for this order
                        // through hideInfoNote.
                        val info = if (App.prefs.orderDeliveryTimeChangedHidden.contains(orderId)) {
                            null
                        } else if (!isExtendedPickup || order.isDeliveryAtChanged != true) {
                            null
                        } else {
                            getText(R.string.order_info_ready)
                        }
                        val deliveryAtText = order.deliveryAtText
                        // The priority is the extended delivery time first, then the pickup
                        // assembly status, then the delivery date for orders not awaiting payment.
                        if (isExtendedPickup && deliveryAtText != null) {
                            this += InfoLineItem(
                                iconResId = R.drawable.ic_order_delivery,
                                title = getText(R.string.order_info_extended_delivery),
                                text = deliveryAtText,
                                noticeText = info
                            )
                        } else if (isPickup && assemblyStatus != null) {
                            this += InfoLineItem(
                                iconResId = R.drawable.ic_order_delivery,
                                title = assemblyStatus.label,
                                text = assemblyStatus.text
                            )
                        } else if (isDelivery && notAwaiting && deliveryType != null) {
                            this += InfoLineItem(
                                iconResId = R.drawable.ic_order_delivery,
                                title = getText(R.string.order_info_delivery),
                                text = screen.formatDeliveryDate(deliveryType).orEmpty()
                            )
                        }
                    } else if (order.status.isReady) {
                        val reservationEndsAtText = order.reservationEndsAtText
                        if (isAnyPickup && reservationEndsAtText != null) {
                            // Время окончания выкупа
                            this += InfoLineItem(
                                iconResId = R.drawable.ic_order_reservation,
                                title = getText(R.string.order_info_reservation),
                                text = reservationEndsAtText
                            )
                        } else if (isDelivery && notAwaiting && deliveryType != null) {
                            this += InfoLineItem(
                                iconResId = R.drawable.ic_order_delivery,
                                title = getText(R.string.order_info_delivery),
                                text = screen.formatDeliveryDate(deliveryType).orEmpty()
                            )
                        }
                    }
                }
                // Once the order leaves the collecting state, the dismissal is forgotten.
                if (!order.status.isCollecting) {
                    App.prefs.orderDeliveryTimeChangedHidden.remove(orderId)
                }

                // Время окончания резервирования заказа
                if (!order.status.isAssemblyExpired &&
                    !order.status.isCartPriceChanged &&
                    !order.status.isCartCountChanged) {
                    val reservationEndsAtText = order.reservationEndsAtText
                    // The label depends on the pickup kind and, for ordinary pickup, on whether
                    // assembly finishes today.
                    if (order.status.isCollecting && isAnyPickup && reservationEndsAtText != null) {
                        val labelId = when {
                            isPickup && assemblingProduct -> R.string.order_express_assembly_today
                            isPickup -> R.string.order_express_assembly_later
                            else -> R.string.order_assembly_default
                        }
                        this += InfoLineItem(
                            iconResId = R.drawable.ic_order_reservation,
                            title = getText(labelId),
                            text = reservationEndsAtText
                        )
                    }
                }

                // The completion row appears on an active-order screen when the order is not
                // cancelled and the user may complete it.
                if (actionsEnabled && !order.status.isCancelled && order.status.isCompletableByUser) {
                    // Отметить заказ как выполненный/полученный
                    this += SetOrderCompleteItem
                }

                changedProducts = null
            }

            // Extended info
            val extendedPickup = order.extendedPickup
            if (isExtendedPickup && extendedPickup != null) {
                this += InfoBlockBoldItem(R.drawable.G2, context.getString(R.string.order_extended_pickup, extendedPickup.title))
            }

            val provider = order.deliveryProvider
            if (isAnyPickup) {
                // The order notice is dropped once the order is completed or cancelled.
                val pharmacyNotice = order.notice.takeUnless {
                    order.status.isCompleted || order.status.isCancelled
                }
                // Блок аптеки
                this += PharmacyInfoItem(order.pharmacy, pharmacyNotice)
            } else if (isDelivery && provider != null && partner != null) {
                val deliveryNotice = order.notice
                // Информация о сервисе доставки
                this += DeliveryProviderInfoItem(provider, partner, deliveryNotice)
            }

            // Блок рекламы после информации о сервисе доставки и аптеке
            if (!banners.isNullOrEmpty()) {
                // The banner row sits right after the pharmacy or provider row.
                this += advertsBlock.getItem() as Item
            }

            if (isDelivery) {
                // Адрес доставки и получателя.
                if (deliveryInfo != null) {
                    this += DeliveryAddressItem(deliveryInfo)
                }
                // Курьер доставки.
                order.courierInfo?.let { courier ->
                    this += CourierInfoItem(courier)
                }
            }

            if (isPickup) {
                // Both pharmacy numbers are formatted, and missing ones are dropped.
                val phones = listOfNotNull(
                    order.pharmacy.phone?.let { formatPhone(it).toString() },
                    order.pharmacy.phoneExtended?.let { formatPhone(it).toString() }
                )
                if (phones.isNotEmpty()) {
                    this += CallInfoBlock(
                        title = context.getString(R.string.order_pharmacy_phones),
                        phones = phones,
                        canChat = false
                    )
                }
            } else if (isExtendedPickup && extendedPickup != null) {
                val phones = extendedPickup.phones
                if (!phones.isNullOrEmpty()) {
                    this += CallInfoBlock(
                        title = context.getString(R.string.order_extended_pickup_phones, extendedPickup.title),
                        phones = phones,
                        canChat = false
                    )
                }
            } else if (isDelivery && provider != null) {
                val phones = provider.phones
                if (!phones.isNullOrEmpty()) {
                    this += CallInfoBlock(
                        title = context.getString(R.string.order_delivery_provider_phones, provider.title),
                        phones = phones,
                        canChat = !order.status.isCompleted && !order.status.isCancelled
                    )
                }
            }

            // Информация о скидочной карте
            order.discountCard?.let { card ->
                if (actionsEnabled && !order.status.isCompleted && !order.status.isCancelled) {
                    // The card appears only on an active-order screen for orders that are neither
                    // completed nor cancelled.
                    this += LoyaltyCardBlockItem(card)
                }
            }

            // Блок списка товаров с ценой
            if (!order.status.isCartCountChanged && !order.status.isCartPriceChanged) {
                // A reminder is offered only for completed orders on an active-order screen. A
                // single product opens the reminder for that product, and several open the
                // multi-product reminder.
                val reminderClick: (() -> Unit)? = when {
                    !actionsEnabled || !order.status.isCompleted -> null
                    order.products.size == 1 -> { { screen.openReminderForProduct(order) } }
                    else -> { { screen.openReminderForProducts(order) } }
                }
                originProducts = order.products
                // The count here is the ordered count of every product, with no updates taken into
                // account.
                val originCount = order.products.sumOf { it.count }
                val delivery = deliveryType?.price
                this += ProductsListBlockItem(
                    1L,
                    extraInfoAdapter,
                    Summary(
                        productsAmount = originCount,
                        productsSum = order.amount,
                        totalAmount = order.amountTotal,
                        totalAmountOld = null,
                        delivery = delivery,
                        discount = order.discount
                    ),
                    reminderClick
                )

                addInfoBlocks(context, this, order)

                addExtraInfoItems(context, this, order)
            }

            // Блок профиля покупателя
            this += UserProfileItem(order.profile)

            if (actionsEnabled) {
                // Leave or view a review.
                if (partner != null && isAnyPickup) {
                    val reviewId = order.reviewId
                    if (reviewId == null) {
                        this += ButtonItem(ButtonType.SendReview) {
                            screen.onReviewClick(partner, order)
                        }
                    } else {
                        this += ButtonItem(ButtonType.SeeReview) {
                            screen.onReviewClick(partner, reviewId)
                        }
                    }
                }

                // Действие с заказом: отменить или повторить.
                if (!order.status.isCartCountChanged &&
                    !order.status.isCartPriceChanged
                ) {
                    // Cancelable wins over completed, and completed wins over cancel-blocked.
                    // Changed orders get no button here, because their confirmation row has its
                    // own cancel button.
                    if (order.status.isCancelable) {
                        this += ButtonItem(ButtonType.Cancel) { screen.onRetry() }
                    } else if (order.status.isCompleted) {
                        this += ButtonItem(ButtonType.Repeat) { screen.onSecondaryAction() }
                    } else if (order.status.isCancelableBlocked) {
                        this += ButtonItem(ButtonType.Cancel) { screen.showRetryDialog() }
                    }
                }
            }

            // Заголовок блока списка недоступных для заказа товаров
            val missingProducts = order.missingProducts
            // The missing-products title depends on the pickup kind, followed by the list with id
            // 4.
            if (!missingProducts.isNullOrEmpty()) {
                // В зависимости от типа доставки, вывод соответствующего заголовка
                val titleResId = if (isPickup) R.string.order_missing_title_express else R.string.order_missing_title
                this += TitleItem(titleResId)
                // Список недоступных для заказа товаров
                this += ProductsListBlockItem(4L, missingProductsAdapter)
            }
        }

        // The onboarding can show only when reloadOrder allowed it, the user is logged in and the
        // order is still active. Changed orders get TemporaryHide, and the other excluded states
        // get NotShow.
        val onboardingShowType = if (canShowOnboarding.not()) {
            OnboardingShowType.NotShow
        } else if (!App.prefs.isLoggedIn) {
            OnboardingShowType.NotShow
        } else if (order.status.isAssemblyExpired) {
            OnboardingShowType.NotShow
        } else if (order.status.isExpiring) {
            OnboardingShowType.NotShow
        } else if (order.status.isCartCountChanged) {
            OnboardingShowType.TemporaryHide
        } else if (order.status.isCartPriceChanged) {
            OnboardingShowType.TemporaryHide
        } else if (order.status.isCancelled) {
            OnboardingShowType.NotShow
        } else if (order.status.isCompleted) {
            OnboardingShowType.NotShow
        } else OnboardingShowType.Show

        return ScreenState.OrderInfo(
            order,
            banners,
            items,
            originProducts,
            changedProducts,
            onboardingShowType
        )
    }

    /**
     * Product ids are joined with a comma and a space, and the value is empty before an order
     * loads.
     */
    override fun getScreenParams(source: Boolean): Map<String, Any> =
        mapOf(App.events.userTypePair(), "product_ids" to order?.products?.joinToString { it.formatProductId() }.orEmpty())

    override fun onDeferredResume() {
        reloadOrder()
    }

    override fun onStop() {
        super.onStop()
        advertsBlock.unregisterListener()
        onboardingPane?.close()
    }

    override fun onPause() {
        super.onPause()
        // A page another screen covers is only paused (MainViewModel.showScreens), so its hint goes here as well.
        onboardingPane?.close()
        onboardingPane = null
    }

    override fun onResume() {
        super.onResume()
        // The listener registered here is removed in onStop. Attached on every resume, since a
        // screen opened over this one only pauses it and the pause drops the banners' switch timer.
        advertsBlock.attachMainAdapter(mainAdapter)
        // Only the Loading state starts a load here: at first start, or after reloadItems posted
        // it before the first load.
        if (screenState.value == ScreenState.Loading) {
            reloadOrder()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        App.events.logScreenName(activity, screenId.label)
    }

    /**
     * Only the EventSent flag is carried over; the order itself is loaded again.
     */
    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        eventSent = bundle.getBoolean("EventSent", false)
    }

    override fun saveState(): Bundle {
        val bundle = Bundle()
        bundle.putBoolean("EventSent", eventSent)
        return bundle
    }

    /**
     * Until the first OrderInfo arrives, the overlay is shown and the menu button is hidden;
     * configure reverses both.
     */
    override fun setupBinding(binding: ScreenOrderDetailBinding, inflater: LayoutInflater) = with(binding) {
        toolbar.applyUiPaddingToView(activity as MainUI?)
        overlayContainer.visibility = View.VISIBLE
        backButton.root.setOnClickListener { goBack() }
        moreButton.root.visibility = View.INVISIBLE
        content.also { rv ->
            rv.requestDisallowInterceptTouchEvent(true)
            rv.adapter = mainAdapter
            rv.addSpaceDivider(16.dp)
        }
        // Pull to refresh calls reloadItems, which fetches only after the first successful load.
        refreshLayout.setOnRefreshListener { reloadItems() }

        // The panel confirms the changes. Its value button starts the cancel flow, but only once
        // an order has loaded.
        panel.setOnClickListener { onActionClick(it) }
        panelValue.setOnClickListener { onOrderSubmitClick(it) }

        // The observer follows the view's lifecycle, so states posted while the view is gone are
        // not rendered into it.
        screenState.observe(viewLifecycleOwner) { state -> renderState(this, this@AnOrderDetailScreen, state) }
    }


    /**
     * Loads the order and posts the resulting state. onLoaded runs only after success, with the
     * loaded order. The context is taken before launching, so calling this on a detached screen
     * throws at once.
     */
    internal fun reloadOrder(onLoaded: ((ApiOrder?) -> Unit)? = null) {
        val ctx = requireContext()
        val size = 74.dp
        lifecycleScope.launch {
            val call = fetchOrder()
            val order = call?.result
            // Banners are requested only for collecting orders, before the load result is checked.
            val advertCookies = if (order?.status?.isCollecting == true) App.rpc.getBanners(BannerType.OrderDetailsBanner)
                                else null
            // A null Call becomes an Error with notFound false, and a null result becomes an Error
            // whose notFound is true only for code 404.
            if (call == null) {
                screenState.postValue(ScreenState.Error())
                return@launch
            }
            if (order == null) {
                screenState.postValue(ScreenState.Error(call.error?.code == 404))
                return@launch
            }
            // Preloads the status image at 74dp so the status row can show it from the cache.
            Glide.with(ctx).load(statusImageUrl(order.status)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).preload(size, size)
            advertCookies?.forEach { Glide.with(ctx).load(AnAdvertsController.imageKey(it)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).preload() }
            // If the server returns no answer, the count of favorite pharmacies stored with the
            // cart decides instead.
            val hasFavoritePharmacies = App.rpc.getFavoritePharmacies()?.isNotEmpty() ?: (App.prefs.userCart.favoritePharmaciesAmount > 0)
            val hasAnyOrders = (App.prefs.lastOrderStats?.completed ?: 0) > 0
            var showOnboardingStatus = false
            // A user who has favorites or a completed order is marked as done without ever seeing
            // the onboarding. Everyone else gets the flag until they dismiss it.
            if (!App.prefs.onboardingFeaturesInOrderDetailsShown) {
                if (hasFavoritePharmacies || hasAnyOrders) {
                    App.prefs.onboardingFeaturesInOrderDetailsShown = true
                } else {
                    showOnboardingStatus = true
                }
            }
            screenState.postValue(
                this@AnOrderDetailScreen.createScreenState(
                    ctx,
                    order,
                    advertCookies,
                    showOnboardingStatus,
                )
            )
            // This runs before the posted state reaches the main-thread observer, so binders that
            // read order see this order.
            setOrder(order)
            // From now on a pull to refresh (reloadItems) loads the order again.
            hasLoadedOnce = true
            onLoaded?.invoke(order)
        }
    }

    // The bottom panel is shown only while the list holds no confirm-changes block
    private fun onItemsChanged(items: List<Item>) {
        val panel = binding.panel
        // Posted to the panel, so the change takes effect after the current callback returns.
        panel.post { panel.isVisible = items.none { it is ConfirmChangesBlockItem } }
    }

    private fun ItemOrderDetailBlockPushDisabledBinding.bindPushDisabledBlock(
        adapter: CommonRecyclerViewAdapter<*>,
        position: Int,
        item: PushDisabledBlockItem,
    ) {
        // Closing turns the row off in preferences, so createScreenState leaves it out from then
        // on. It also maps the row to null in the current list.
        secondImage.setOnClickListener {
            logEvent("close push notification block")
            App.prefs.notificationsOrderDetailsPushEnabled = false
            mainAdapter.transformElementsOf<PushDisabledBlockItem> { null }
        }
        // Opening the notification settings also closes the onboarding pane.
        secondText.setOnClickListener {
            navigateTo(TargetScreen.NotificationSettings, null)
            onboardingPane?.close()
        }
    }

    private fun UserProfileItem.profileItemId(): Long = 1L

    private fun openReminderForProduct(order: ApiOrder) {
        logEvent("reminder set tap")
        // A single-product reminder always uses the first product.
        navigateTo(TargetScreen.ReminderCreate(order.products[0].getAsApiProductSummary()), null)
    }

    private fun openReminderForProducts(order: ApiOrder) {
        logEvent("reminder set tap")
        navigateTo(TargetScreen.ReminderFromProducts(order.products.map { it.getAsApiProductSummary() }), null)
    }

    private fun onReviewClick(partner: ApiPartner, order: ApiOrder) {
        logEvent("review click", "network" to partner.title, "region" to App.prefs.selectedRegion?.title)
        addPharmacyReview(order)
    }

    private fun ApiProductOrder.formatProductId() = productId.toString()
    private fun hideInfoNote() {
        // The order id is remembered only when there is delivery text. The notes are stripped
        // from the info lines either way.
        if (order?.deliveryAtText?.isNotBlank() ?: false) {
            App.prefs.orderDeliveryTimeChangedHidden.add(orderId)
        }
        mainAdapter.transformElementsOf<InfoLineItem> { it.copy(noticeText = null) }
    }

    /**
     * The subclass supplies the load. A null Call means a failure without a code.
     */
    protected abstract suspend fun fetchOrder(): Call<ApiOrder>?

    /**
     * Leaves the screen after a failed load; if the screen returned to is the order list, its
     * content is refreshed so it matches what failed here.
     */
    protected open fun onLoadError() {
        closeScreen(BackReason.Error) { refreshOrderList(router.getTopScreen()) }
    }

    /**
     * Before the first successful load this only posts Loading, which shows the overlay, and
     * onLoaded is never called.
     */
    protected open fun reloadItems(onLoaded: ((ApiOrder?) -> Unit)? = null) {
        if (hasLoadedOnce) {
            reloadOrder(onLoaded)
        } else {
            screenState.postValue(ScreenState.Loading)
        }
    }

    @JvmName("setOrderValue")
    protected fun setOrder(order: ApiOrder?) {
        this.order = order
    }

    /**
     * Launched in the activity's scope rather than the screen's, and isActive checks that scope.
     * The new cart is applied through onCartUpdated.
     */
    private fun repeatOrder(activity: MainUI) {
        activity.lifecycleScope.launch {
            val response = App.rpc.repeatOrder(orderId)
            if (isActive) {
                if (response == null) {
                    showErrorNotification()
                } else {
                    // The new cart is applied before the screen moves to the cart.
                    activity.onCartUpdated(response)
                    navigateTo(TargetScreen.Cart, null)
                }
            }
        }
    }

    /**
     * Static helpers: binders, id functions and click handlers that take the screen as an
     * argument.
     */
    companion object {
        @JvmStatic
        private fun ButtonItem.onButtonClick(view: View) {
            onClick()
        }

        /**
         * Text, text color and background all come from the button's type, and a tap runs the
         * row's onClick.
         */
        @JvmStatic
        private fun bindButton(
            binding: ItemCommonButtonBinding, adapter: CommonRecyclerViewAdapter<*>,
            position: Int, itemData: ButtonItem
        ) {
            binding.button.apply {
                setText(itemData.type.titleResId)
                setTextColor(ContextCompat.getColor(context, itemData.type.textColorRes))
                setBackgroundResource(itemData.type.backgroundResId)
                setOnClickListener { v -> itemData.onButtonClick(v) }
            }
        }

        @JvmStatic
        private fun bindUserProfile(
            binding: ItemOrderDetailBlockUserInfoBinding, adapter: CommonRecyclerViewAdapter<*>,
            position: Int, itemData: UserProfileItem
        ) {
            val profile = itemData.profile
            binding.personName.text = profile.name
            // The phone is formatted through the mask pattern, where each # marks a digit slot.
            binding.personPhone.text = profile.phone.applyMask("+7 (###) ###-##-##", '#')
            binding.personPhoneExtra.setTextOrHide(profile.email, true)
        }

        /**
         * Only an OrderListScreen is reloaded; any other screen is left alone.
         */
        @JvmStatic
        private fun refreshOrderList(screen: AppScreen<*>?) {
            (screen as? OrderListScreen)?.reloadOrders()
        }

        /**
         * Error shows a message chosen by notFound and then calls onLoadError, which by default
         * closes the screen.
         */
        @JvmStatic
        private fun renderState(binding: ScreenOrderDetailBinding, screen: AnOrderDetailScreen, state: ScreenState) {
            when (state) {
                is ScreenState.Loading -> binding.overlayContainer.visibility = View.VISIBLE
                is ScreenState.Error -> {
                    if (state.notFound) {
                        screen.showMessage(R.string.d9)
                    } else {
                        screen.showErrorNotification()
                    }
                    screen.onLoadError()
                }
                is ScreenState.OrderInfo -> screen.configure(binding, state)
            }
        }

        @JvmStatic
        private fun AnOrderDetailScreen.onOrderSubmitClick(view: View) {
            if (order != null) requestOrderCancel()
        }

        @JvmStatic
        private fun AnOrderDetailScreen.onActionClick(view: View) {
            confirmOrderChanges()
        }

        @JvmStatic
        private fun AnOrderDetailScreen.onSecondaryAction() {
            requestRepeatOrder()
        }

        @JvmStatic
        private fun buttonItemId(item: ButtonItem): Long {
            return item.type.ordinal.toLong()
        }

        @JvmStatic
        private fun AnOrderDetailScreen.onReviewClick(partner: ApiPartner, reviewId: Long) {
            logEvent("see review click", "network" to partner.title, "region" to App.prefs.selectedRegion?.title)
            openOwnPharmacyReview(reviewId)
        }

        /**
         * The id is the string resource id, so the count-changed and price-changed confirmation
         * rows get different ids.
         */
        @JvmStatic
        private fun confirmItemId(item: ConfirmChangesBlockItem): Long {
            return item.titleResId.toLong()
        }

        /**
         * secondText confirms the changes, and firstText starts the cancel flow.
         */
        @JvmStatic
        private fun AnOrderDetailScreen.bindConfirmChanges(
            binding: ItemOrderDetailBlockButtonBlockBinding, adapter: CommonRecyclerViewAdapter<*>,
            position: Int, itemData: ConfirmChangesBlockItem
        ) {
            binding.secondText.setText(itemData.titleResId)
            binding.secondText.setOnClickListener { v -> onConfirmChangesClick(this, v) }
            binding.firstText.setOnClickListener { v -> onCancelTapClick(this, v) }
        }

        @JvmStatic
        private fun emptyAction() {}

        @JvmStatic
        private fun AnOrderDetailScreen.showRetryDialog() {
            showConfirmDialog(R.string.Q8, R.string.P8, R.string.O0) { emptyAction() }
        }

        @JvmStatic
        private fun AnOrderDetailScreen.onRetry() {
            requestOrderCancel()
        }

        @JvmStatic
        private fun AnOrderDetailScreen.reloadItems() {
            reloadOrder()
        }

        // Stable ids of the order adapter's items
        private fun paymentBlockItemId(item: PaymentBlockItem): Long = 1L

        private fun orderStatusItemId(item: OrderStatusItem): Long = 1L

        /**
         * The id is the pharmacy id, so the row keeps its id when only the favorite flag changes.
         */
        private fun pharmacyInfoItemId(item: PharmacyInfoItem): Long = item.pharmacy.id

        private fun setOrderCompleteItemId(item: SetOrderCompleteItem): Long = 1L

        /**
         * Logs the cancel event with the product ids. An order that cannot be cancelled shows a
         * message, an overdue one needs a confirmation first, and any other goes straight on.
         */
        private fun onCancelOrderClick(screen: AnOrderDetailScreen, order: ApiOrder) {
            screen.logEvent(
                "af_cancel_order",
                App.events.userTypePair(),
                "af_product_ids" to order.products.joinToString { it.productId.toString() }
            )

            val status = order.status
            if (!status.isCancelable) {
                screen.showMessage(R.string.order_cancel_not_allowed)
            } else if (status.isCancelableOverdue) {
                screen.showConfirmDialog(
                    R.string.H9,
                    R.string.G9,
                    R.string.y0,
                    R.string.Y0,
                ) {
                    confirmCancelOrder(status, screen, order)
                }
            } else {
                confirmCancelOrder(status, screen, order)
            }
        }

        private fun confirmCancelOrder(
            status: ApiStatusOrder,
            screen: AnOrderDetailScreen,
            it: ApiOrder
        ) {
            // Changed or assembly-expired orders are cancelled at once with AutoReason. All others
            // go to the screen that asks for a reason.
            if (status.isCartCountChanged || status.isCartPriceChanged || status.isAssemblyExpired) {
                screen.cancelOrder(it, AnOrderProcessingScreen.AutoReason())
            } else {
                screen.navigateTo(TargetScreen.CancelOrderReason(it), null)
            }
        }

        private fun onPayClick(screen: AnOrderDetailScreen, view: View) {
            screen.logEvent("pay")
            screen.navigateTo(TargetScreen.OnlinePayment(screen.orderId, true), null)
        }

        private fun bindPaymentButton(
            screen: AnOrderDetailScreen,
            binding: ItemOrderDetailBlockPayButtonBinding,
            adapter: CommonRecyclerViewAdapter<*>,
            position: Int,
            itemData: PaymentBlockItem
        ) = with(binding) {
            // A null or blank deadline disables the button and shows the fixed text. Otherwise the
            // deadline is inserted into HTML text and a tap opens online payment.
            val disable = itemData.timeline.isNullOrBlank()
            firstText.isEnabled = !disable
            if (disable) {
                secondText.setText(R.string.I9)
            } else {
                secondText.setTextFromContext {
                    it.getString(R.string.J9, itemData.timeline).parseHtml()
                }
                firstText.setOnClickListener { onPayClick(screen, it) }
            }
        }

        private fun bindOrderStatus(
            screen: AnOrderDetailScreen,
            binding: ItemOrderDetailBlockStatusBinding,
            adapter: CommonRecyclerViewAdapter<*>,
            position: Int,
            itemData: OrderStatusItem
        ) {
            with(binding) {
                // The status image URL is loaded, with the order placeholder used both while
                // loading and on failure.
                App.imageHelper.loadImage(
                    blockIcon,
                    itemData.statusImageUrl,
                    itemData.statusImageResId,
                    itemData.statusImageResId
                )
                timeLabel.setText(itemData.briefInfo)
                priceLabel.setText(screen.getString(R.string.A9, itemData.orderId))
                // The copy handler is set only once screen.order exists.
                screen.order?.let {
                    with(screen) { priceLabel.bindOrderNumber(it) }
                }
                orderStatus.setText(itemData.statusText)

                when (val description = itemData.statusDescription) {
                    is StatusDescription.BlockedByPartner -> {
                        statusLabel.setText(description.description)
                        shipmentIcon.isVisible = false
                        priceDiscount.isVisible = true
                        priceDiscount.setTextFromContext {
                            // The text depends on whether the partner listed any phones, and it
                            // names the partner.
                            it.getString(
                                if (description.phones.isEmpty()) {
                                    R.string.X9
                                } else {
                                    R.string.W9
                                },
                                description.partnerName
                            )
                        }
                        shipmentLabel.isVisible = true
                        // Null phone entries are dropped before the numbers are made tappable.
                        setClickablePhones(shipmentLabel, description.phones.filterNotNull()) {
                            screen.callPharmacy("blocked status")
                        }
                        statusContainer.isVisible = true
                    }
                    is StatusDescription.PossibleBlock -> {
                        statusLabel.setText(description.description)
                        shipmentIcon.isVisible = true
                        priceDiscount.isVisible = false
                        shipmentLabel.isVisible = false
                        statusContainer.isVisible = true
                    }
                    is StatusDescription.Simple -> {
                        statusLabel.setText(description.description)
                        shipmentIcon.isVisible = false
                        priceDiscount.isVisible = false
                        shipmentLabel.isVisible = false
                        statusContainer.isVisible = true
                    }
                    null -> {
                        statusContainer.isVisible = false
                    }
                }

                // The repeat link shows only for a non-zero text id, and a tap starts
                // requestRepeatOrder.
                orderTotalDescription.isVisible = itemData.repeatOrderButtonText != 0
                if (itemData.repeatOrderButtonText != 0) {
                    orderTotalDescription.setText(itemData.repeatOrderButtonText)
                    orderTotalDescription.setOnClickListener {
                        onDifferentPharmacyClick(screen, it)
                    }
                }

                // The completion prompt shows only when text exists, and its button asks for
                // confirmation before completing.
                priceTotalContainer.isVisible = itemData.canceledInvalidText != null
                priceTotalLabel.setText(itemData.canceledInvalidText)
                priceTotalValue.setOnClickListener {
                    onStatusActionClick(screen, it)
                }

                // Background D is used only for a plain row with showDivider and no link, prompt
                // or description; every other case gets color L.
                root.setBackgroundResource(
                    if (
                        itemData.showDivider &&
                        itemData.repeatOrderButtonText == 0 &&
                        (itemData.canceledInvalidText.isNullOrBlank()) &&
                        itemData.statusDescription == null
                    ) {
                        R.drawable.D
                    } else {
                        R.color.L
                    }
                )
            }
        }

        private fun onDifferentPharmacyClick(screen: AnOrderDetailScreen, view: View) {
            screen.logEvent("order in different pharmacy")
            screen.requestRepeatOrder()
        }

        private fun onStatusActionClick(screen: AnOrderDetailScreen, view: View) {
            screen.showConfirmDialog(
                R.string.order_complete_title,
                0,
                R.string.order_complete_button,
                R.string.Q3
            ) {
                onStatusActionConfirmed(screen)
            }
        }

        private fun onStatusActionConfirmed(screen: AnOrderDetailScreen) {
            // The prompt is cleared from the row at once, before completeOrder runs.
            screen.mainAdapter.transformElementsOf<OrderStatusItem> { it.copy(canceledInvalidText = null) }
            screen.lifecycleScope.launch {
                screen.completeOrder()
            }
        }

        private fun repeatOrderConfirmed(
            screen: AnOrderDetailScreen,
            mainUi: MainUI
        ) {
            screen.repeatOrder(mainUi)
        }

        private fun bindPharmacyInfo(
            screen: AnOrderDetailScreen,
            binding: ItemOrderDetailBlockPharmacyInfoBinding,
            adapter: CommonRecyclerViewAdapter<*>,
            position: Int,
            itemData: PharmacyInfoItem
        ) {
            val pharmacy = itemData.pharmacy
            with(binding) {
                firstText.setTextFromContext { it.getString(R.string.Na, pharmacy.title) }
                secondText.setText(pharmacy.address)
                thirdText.setTextOrHide(pharmacy.workingHoursText, true)

                App.imageHelper.loadImage(
                    thirdImage,
                    pharmacy.image,
                    R.drawable.k1,
                    R.drawable.k1,
                    requestOptions = RequestOptions()
                        .downsample(DownsampleStrategy.CENTER_INSIDE)
                        .transform(RoundedCorners(10.dp))
                )

                fourthText.setTextOrHide(itemData.infoText, true)
                val isFav = pharmacy.isFavorite
                // The favorite icon appears only for logged-in users, and its activated state
                // mirrors the pharmacy's flag.
                firstImage.isVisible = App.prefs.isLoggedIn
                firstImage.isActivated = isFav
                firstImage.setOnClickListener {
                    onFavoriteClick(screen, pharmacy, isFav, it)
                }

                secondFrameLayout.setOnClickListener {
                    openRouteToPharmacy(screen, pharmacy, it)
                }

                secondImage.setOnClickListener {
                    onPharmacyInfoClick(screen, pharmacy, it)
                }
            }
        }

        /**
         * Toggles the value captured at bind time, and updatePharmacyFavoriteState then replaces
         * the row with the server's outcome.
         */
        private fun onFavoriteClick(
            screen: AnOrderDetailScreen,
            pharmacy: ApiPharmacy,
            isFav: Boolean,
            view: View
        ) {
            screen.updatePharmacyFavoriteState(pharmacy, !isFav)
        }

        private fun openRouteToPharmacy(
            screen: AnOrderDetailScreen,
            pharmacy: ApiPharmacy,
            view: View
        ) {
            // This overload logs the ids of the order's pharmacy; the two-argument overload below
            // logs the ids of the pharmacy passed in.
            screen.logEvent(
                "create route",
                "pharmacy_id" to screen.order?.pharmacy?.id,
                "network_id" to screen.order?.pharmacy?.pharmacyNetworkId,
            )
            ExternalMapType.showMapChooser(screen, pharmacy)
        }

        /**
         * The button asks for confirmation and then removes this row and changes the order status.
         */
        private fun bindAlreadyReceived(
            screen: AnOrderDetailScreen,
            binding: ItemOrderDetailBlockAlreadyReceivedBinding,
            adapter: CommonRecyclerViewAdapter<*>,
            position: Int,
            itemData: SetOrderCompleteItem
        ) {
            binding.firstText.setOnClickListener {
                onRemoveItemClick(screen, adapter, position, it)
            }
        }

    private fun CourierInfoItem.getCourierInfoId() = 1L

    /**
     * Only the start of the delivery interval is shown.
     */
    private fun ItemOrderDetailBlockCourierInfoBinding.bindCourierInfo(adapter: CommonRecyclerViewAdapter<*>, position: Int, itemData: CourierInfoItem) {
      itemData.courier.run {
        secondText.text = deliveryIntervalFrom
      }
    }

    private fun DeliveryAddressItem.getDeliveryAddressId() = 1L

    private fun ItemOrderDetailBlockDeliveryAddressBinding.bindDeliveryAddress(adapter: CommonRecyclerViewAdapter<*>, position: Int, itemData: DeliveryAddressItem) {
      val info = itemData.deliveryInfo
      // Address parts are joined with a comma and a space, and null parts are dropped.
      secondText.setTextFromContext { ctx ->
        listOfNotNull(
          info.address,
          info.flat.withLabel(ctx, R.string.v),
          info.entrance.withLabel(ctx, R.string.u),
          info.intercom.withLabel(ctx, R.string.x),
          info.floor.withLabel(ctx, R.string.w)
        ).joinToString()
      }
      thirdText.setTextOrHide(info.comment, true)
    }

    /**
     * The id is the icon resource id; addInfoBlocks adds at most one such row per call.
     */
    private fun InfoBlockItem.getInfoBlockId() = iconResId.toLong()

    private fun ItemCommonsInfoBlockBinding.bindInfoBlock(adapter: CommonRecyclerViewAdapter<*>, position: Int, itemData: InfoBlockItem) {
      text.text = itemData.text
      text.setCompoundDrawablesRelativeWithIntrinsicBounds(itemData.iconResId, 0, 0, 0)
    }

    private fun CallInfoBlock.getCallInfoBlockId() = 1L

    private fun isPharmacyInfoItem(item: Item) = item is PharmacyInfoItem

    private fun DeliveryProviderInfoItem.getNetworkId() = provider.id

    /**
     * The id comes from the text's hash, so rows with equal text get the same id.
     */
    private fun InfoLineItem.getInfoLineId() = text.hashCode().toLong()

    private fun productIdText(product: ApiProductOrder): CharSequence = product.productId.toString()

    /**
     * The third line is always hidden, and the first line opens the partner's rules.
     */
    private fun ItemOrderDetailBlockPharmacyDeliveryInfoBinding.bindPharmacyDeliveryInfo(screen: AnOrderDetailScreen, adapter: CommonRecyclerViewAdapter<*>, position: Int, itemData: DeliveryProviderInfoItem) {
      val network = itemData.provider
      val partner = itemData.partner
      App.imageHelper.loadImage(image, network.image, R.drawable.k1, R.drawable.k1,
        RequestOptions()
          .downsample(DownsampleStrategy.CENTER_INSIDE)
          .transform(RoundedCorners(10.dp)))

      secondText.setTextFromContext { formatPharmacyTitle(network, it) }
      thirdText.setTextOrHide(null, true)
      fourthText.setTextOrHide(itemData.infoText, true)

      firstText.setOnClickListener { onPartnerRulesClick(screen, partner) }
    }

    private fun ItemOrderInfoLineBinding.bindInfoLine(screen: AnOrderDetailScreen, adapter: CommonRecyclerViewAdapter<*>, position: Int, itemData: InfoLineItem) {
      itemLabel.text = itemData.title
      itemLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(itemData.iconResId, 0, 0, 0)
      itemValue.text = itemData.text
      // The notice area shows only when the note is non-empty. The icon hides the notes on every
      // info line.
      itemContent.isVisible = !itemData.noticeText.isNullOrEmpty()
      itemHint.text = itemData.noticeText
      icon.setOnClickListener { onInfoBlockClick(screen) }
    }

    private fun onOrderNumberClick(screen: AnOrderDetailScreen, order: ApiOrder) {
      screen.logEvent(
        "order number tap",
        "network" to order.partner?.title,
        "region" to App.prefs.selectedRegion?.title)
      // Copies the trimmed display id and shows a confirmation.
      screen
        .copyTextWithNotification(
          order.displayOrderId.trim(), R.string.order_number_clip_label, R.string.order_number_copied)
    }

    private fun onRemoveItemClick(screen: AnOrderDetailScreen, adapter: CommonRecyclerViewAdapter<*>, position: Int, view: View) {
      screen.showConfirmDialog(
        R.string.order_complete_title, 0, R.string.order_complete_button, R.string.Q3) {
        adapter
          .removeItemAt(screen, position)
      }
    }

    private fun onPartnerRulesClick(screen: AnOrderDetailScreen, partner: ApiPartner) {
      screen.navigateTo(
        TargetScreen.PartnerDetails(
          partner.partnerId,
          PartnerRulesType.PartnerRules), null)
    }

    private fun formatPharmacyTitle(network: ApiPharmacyNetwork, ctx: Context): CharSequence {
      return ctx.getString(R.string.wb, network.title)
    }

    /**
     * Only called with mainAdapter's rows, so the cast holds. The row at position is dropped from
     * the list before changeOrderStatusAndReload runs in the screen's scope.
     */
    @Suppress("UNCHECKED_CAST")
    private fun CommonRecyclerViewAdapter<*>.removeItemAt(
      screen: AnOrderDetailScreen,
      position: Int,
    ) {
      val listAdapter = this as ListHolderRecyclerViewAdapter<Item>
      listAdapter.data = listAdapter.data
        .filterIndexed { index, _ -> index != position }
      screen.lifecycleScope.launch { screen.changeOrderStatusAndReload() }
    }

    private fun onInfoBlockClick(screen: AnOrderDetailScreen) {
      screen.hideInfoNote()
    }

    private fun onOnboardingClose(screen: AnOrderDetailScreen, onClose: (() -> Unit)?) {
      // onClose runs only while the screen is at least STARTED.
      if (screen.isAtLeast(Lifecycle.State.STARTED)) onClose?.invoke()
    }

    private fun onPharmacyInfoClick(screen: AnOrderDetailScreen, pharmacy: ApiPharmacy, view: View) {
      screen.logEvent(
        "additional information",
        "network_id" to pharmacy.pharmacyNetworkId)
      // Logs the tap, then shows the pharmacy actions menu.
      screen.buildPharmacyMenu(pharmacy)
    }


        /* ==== init pharmacy actions ==== */
        /* ====== CALL ====== */
        private fun callPharmacy(
            screen: AnOrderDetailScreen,
            pharmacy: ApiPharmacy
        ) {
            // Logs the call, then opens the dialer with the number; nothing is dialled until the
            // user acts.
            screen.callPharmacy("pharmacy phone details")
            screen.startActivity(
                Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + pharmacy.phone))
            )
        }

        private fun callPharmacyExtended(
            screen: AnOrderDetailScreen,
            pharmacy: ApiPharmacy
        ) {
            // Same as callPharmacy, but uses the extended phone number.
            screen.callPharmacy("pharmacy phone details")
            screen.startActivity(
                Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + pharmacy.phoneExtended))
            )
        }

        /* ====== INVALID PHARMACY ====== */
        private fun reportInvalidPharmacy(
            screen: AnOrderDetailScreen,
            pharmacy: ApiPharmacy
        ) {
            // Logs the report with the pharmacy ids, then opens the report form for this order.
            screen.logEvent(
                "report error description",
                "pharmacy_id" to pharmacy.id,
                "network_id" to pharmacy.pharmacyNetworkId
            )
            screen.navigateTo(
                TargetScreen.ReportInvalidPharmacyDescription(screen.orderId), null
            )
        }

        /* ====== ROUTE ====== */
        private fun openRouteToPharmacy(
            screen: AnOrderDetailScreen,
            pharmacy: ApiPharmacy
        ) {
            // Logs the route request, then lets the user choose a map app.
            screen.logEvent(
                "create route",
                "pharmacy_id" to pharmacy.id,
                "network_id" to pharmacy.pharmacyNetworkId
            )
            ExternalMapType.showMapChooser(screen, pharmacy)
        }

        private fun bindSecondHint(textView: TextView, screen: AnOrderDetailScreen, view: View) {
            textView.showTooltip(screen.getString(R.string.order_detail_hint_second))
        }

        private fun bindFirstHint(textView: TextView, screen: AnOrderDetailScreen, view: View) {
            textView.showTooltip(screen.getString(R.string.order_detail_hint_first))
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
            // Logs the tap with source "menu", then opens the review form for pickup orders.
            screen.logEvent(
                "review click",
                "network" to partner.title,
                "region" to App.prefs.selectedRegion?.title,
                "source" to "menu"
            )
            screen.addPharmacyReview(order)
        }

        /* ==== Extra Info Block ==== */
        private fun getExtraInfoItemId(item: ExtraInfoBlockItem): Long {
            // The id is the icon resource id, so one extra-info row per icon.
            return item.iconResId.toLong()
        }

        private fun bindExtraInfoItem(
            screen: AnOrderDetailScreen,
            binding: ItemOrderDetailBlockExtraInfoBinding,
            adapter: CommonRecyclerViewAdapter<*>,
            i: Int,
            item: ExtraInfoBlockItem
        ) {
            binding.firstImage.setImageResource(item.iconResId)
            binding.text.text = item.title
            binding.secondImage.apply {
                setOnClickListener { onExtraInfoClick(item, it) }
                visibility = if (item.onMenuClick != null) View.VISIBLE else View.GONE
            }

            // Set background tint using backgroundTintList
            val backgroundColorStateList = screen.resources.getColorStateList(item.backgroundColorResId, binding.root.context.theme)
            // The row's background is tinted with the item's color, resolved against the row's
            // theme.
            binding.root.backgroundTintList = backgroundColorStateList
        }

        private fun onPriceInfoClick(screen: AnOrderDetailScreen, view: View) {
            screen.logEvent("price info tap")
            // Logs the tap and shows the price tooltip anchored to the tapped view.
            view.showTooltip(R.string.order_price_tooltip)
        }

        /* ==== Economy Block ==== */
        private fun bindEconomyItem(
            screen: AnOrderDetailScreen,
            binding: ItemOrderDetailBlockEconomyBinding,
            adapter: CommonRecyclerViewAdapter<*>,
            position: Int,
            item: EconomyItem
        ) {
            // Completed orders get the past-tense wording, and all others get the expected
            // wording.
            val formatTextId = if (item.done) {
                R.string.order_economy_done
            } else {
                R.string.order_economy_expected
            }
            binding.text.setTextFromContext { context ->
                formatEconomyText(formatTextId, item, context)
            }
            binding.secondImage.setOnClickListener {
                onPriceInfoClick(screen, it)
            }
        }

        /**
         * The id is constant, since addExtraInfoItems adds at most one economy row.
         */
        private fun getEconomyItemId(item: EconomyItem): Long {
            return 1L
        }

        private fun formatEconomyText(
            @StringRes formatTextId: Int,
            item: EconomyItem,
            context: Context
        ): CharSequence {
            // The amount is formatted as a number and inserted into the chosen text.
            val amount = Format.formatNumber(item.amount)
            return context.getString(formatTextId, amount)
        }

        private fun formatCountText(
            count: Int,
            hideSingle: Boolean,
            @StringRes manyTextId: Int,
            context: Context
        ): CharSequence? {
            // Example: count 0 gives null, count 1 gives null when hideSingle is set and the text
            // otherwise, and count 3 gives the text with 3.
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
            // The plural count line appears only when an old total exists.
            return when {
                summary.totalAmountOld != null -> ctx.resources.getQuantityString(R.plurals.products_count, count, count)
                else -> null
            }
        }

        private fun formatSummaryValue(summary: Summary, context: Context): CharSequence? {
            // The old total, formatted as a price, appears only when totalAmountOld is set.
            val value = summary.totalAmountOld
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
            // An old price appears only when the update differs from the price. For example, price
            // 100 updated to 90 with count 2 gives the count text, a space and 100, all marked as
            // a price.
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

        private fun getRemovedCount(product: ApiProductOrder): Int {
            // Example: count 3 with updatedCount 1 gives 2, and count 3 with no update gives 3.
            return product.count - (product.updatedCount ?: 0)
        }

        private fun formatQuantityText(
            count: Int,
            context: Context
        ): CharSequence {
            // Plural text chosen by count, with the count inserted.
            return context.resources.getQuantityString(R.plurals.products_count, count, count)
        }

        private fun formatUpdatedPrice(
            isUpdated: Boolean,
            product: ApiProductOrder,
            it: Context
        ): CharSequence? {
            // The updated price when present, otherwise the original one. It returns null when
            // prices are off.
            return if (isUpdated) {
                val updatedPrice = Format.formatNumber(product.updatedPrice ?: product.price)
                updatedPrice
            } else {
                null
            }
        }

        private fun trackViewReviewClick(
            screen: AnOrderDetailScreen,
            partner: ApiPartner, reviewId: Long
        ) {
            // Logs the tap with source "menu", then opens the user's own review.
            screen.logEvent(
                "view my review",
                "network" to partner.title,
                "region" to App.prefs.selectedRegion?.title,
                "source" to "menu"
            )
            screen.openOwnPharmacyReview(reviewId)
        }

        private fun openLoyaltyPartner(program: ApiOrderLoyaltyProgram, screen: AnOrderDetailScreen) {
            // Opens the loyalty partner's details page.
            screen.navigateTo(TargetScreen.PartnerDetails(program.partner.partnerId), null)
        }

        private fun onExtraInfoClick(item: ExtraInfoBlockItem, view: View) {
            item.onMenuClick?.invoke()
        }

        /**
         * Logs the share, then builds and shares the order text in the screen's scope.
         */
        private fun AnOrderDetailScreen.shareOrder(order: ApiOrder) {
            logEvent("share")
            lifecycleScope.launch { shareOrderInfo(order) }
        }

        private fun PushDisabledBlockItem.getStableId() = 1L

        private fun reloadOrderAfterUpdate(screen: AnOrderDetailScreen) {
            // Opens the delete confirmation from the order menu.
            screen.showRemoveOrderDialog()
        }
    }
}
