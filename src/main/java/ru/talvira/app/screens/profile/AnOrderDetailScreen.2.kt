package ru.talvira.app.screens.profile

import android.view.View
import ru.talvira.api.model.ApiOrder
import ru.talvira.api.model.ApiProductOrder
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
import ru.talvira.app.databinding.ScreenOrderDetailBinding
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.view.Item
import ru.talvira.app.utils.setClickablePhones
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter
import ru.talvira.app.utils.adapters.ListHolderRecyclerViewAdapter
import ru.talvira.app.widgets.AdvertsBlockController

/**
 * Base screen for one order's details, shown as a single list in which each block of the order is
 * a separate item type.
 */
abstract class AnOrderDetailScreen : AnOrderProcessingScreen<ScreenOrderDetailBinding>() {
    /**
     * Null until an order is available; readers must handle the null case.
     */
    private var order: ApiOrder? = null
    private val advertsBlock: AdvertsBlockController
    private data class TitleItem(val title: Int) : Item
    private data class HeaderItem(val title: String) : Item
    private fun buildOrderAdapter(): ListHolderRecyclerViewAdapter<*> {
        // Each presenter pairs a type check with a layout binding, a stable-id function and a
        // binder. A new Item subtype needs its own presenter here to be shown.
        val adapter = ListHolderRecyclerViewAdapter(
            advertsBlock.createListPresenter(),
            CommonRecyclerViewAdapter.Presenter(
                { it is HeaderItem }, ItemOrderDetailBlockHeaderBinding::class.java, ::headerItemId, ::bindHeader
            ),
            CommonRecyclerViewAdapter.Presenter(
                { it is TitleItem }, ItemOrderDetailBlockTitleBinding::class.java, ::titleItemId, ::bindTitle
            ),
            CommonRecyclerViewAdapter.Presenter(
                { it is OrderStatusItem }, ItemOrderDetailBlockStatusBinding::class.java, ::orderStatusItemId,
                { binding, adapter, i, itemData -> bindOrderStatus(this, binding, adapter, i, itemData) }
            ),
            CommonRecyclerViewAdapter.Presenter(
                { it is SetOrderCompleteItem }, ItemOrderDetailBlockAlreadyReceivedBinding::class.java,
                ::setOrderCompleteItemId,
                { binding, adapter, i, item -> bindAlreadyReceived(this, binding, adapter, i, item) }
            ),
            CommonRecyclerViewAdapter.Presenter(
                { it is InfoLineItem }, ItemOrderInfoLineBinding::class.java, ::getInfoLineId,
                { binding, adapter, i, itemData -> bindInfoLine(this, binding, adapter, i, itemData) }
            ),
            CommonRecyclerViewAdapter.Presenter(
                { it is InfoBlockItem }, ItemCommonsInfoBlockBinding::class.java, ::getInfoBlockId, ::bindInfoBlock
            ),
            CommonRecyclerViewAdapter.Presenter(
                { it is CallInfoBlock }, ItemOrderDetailBlockCallBinding::class.java, ::getCallInfoBlockId,
                { binding, adapter, i, block -> bindCallBlock(this, binding, adapter, i, block) }
            ),
            CommonRecyclerViewAdapter.Presenter(
                { it is InfoBlockBoldItem }, ItemCommonsInfoBlockBoldBinding::class.java, ::boldItemId,
                ::bindBoldInfoBlock
            ),
            CommonRecyclerViewAdapter.Presenter(
                { it is PaymentBlockItem }, ItemOrderDetailBlockPayButtonBinding::class.java, ::paymentItemId,
                { binding, adapter, i, itemData -> bindPaymentButton(this, binding, adapter, i, itemData) }
            ),
            CommonRecyclerViewAdapter.Presenter(
                { it is PharmacyInfoItem }, ItemOrderDetailBlockPharmacyInfoBinding::class.java,
                ::pharmacyInfoItemId,
                { binding, adapter, i, itemData -> bindPharmacyInfo(this, binding, adapter, i, itemData) }
            ),
            CommonRecyclerViewAdapter.Presenter(
                { it is DeliveryProviderInfoItem }, ItemOrderDetailBlockPharmacyDeliveryInfoBinding::class.java,
                ::getNetworkId,
                { binding, adapter, i, itemData -> bindPharmacyDeliveryInfo(this, binding, adapter, i, itemData) }
            ),
            CommonRecyclerViewAdapter.Presenter(
                { it is DeliveryAddressItem }, ItemOrderDetailBlockDeliveryAddressBinding::class.java,
                ::getDeliveryAddressId, ::bindDeliveryAddress
            ),
            CommonRecyclerViewAdapter.Presenter(
                { it is CourierInfoItem }, ItemOrderDetailBlockCourierInfoBinding::class.java,
                ::getCourierInfoId, ::bindCourierInfo
            ),
            CommonRecyclerViewAdapter.Presenter(
                { it is LoyaltyCardBlockItem }, ItemOrderDetailBlockLoyaltyCardBinding::class.java,
                ::loyaltyCardItemId,
                { binding, adapter, i, itemData -> bindLoyaltyCardItem(this, binding, adapter, i, itemData) }
            ),
            CommonRecyclerViewAdapter.Presenter(
                { it is ProductsListBlockItem }, ItemOrderDetailBlockProductListBinding::class.java,
                ::productsListItemId, ::bindProductsListBlock
            ),
            CommonRecyclerViewAdapter.Presenter(
                { it is EconomyItem }, ItemOrderDetailBlockEconomyBinding::class.java, ::getEconomyItemId,
                { binding, adapter, i, itemData -> bindEconomyItem(this, binding, adapter, i, itemData) }
            ),
            CommonRecyclerViewAdapter.Presenter(
                { it is ExtraInfoBlockItem }, ItemOrderDetailBlockExtraInfoBinding::class.java,
                ::getExtraInfoItemId,
                { binding, adapter, i, itemData -> bindExtraInfoItem(this, binding, adapter, i, itemData) }
            ),
            CommonRecyclerViewAdapter.Presenter(
                { it is PushDisabledBlockItem }, ItemOrderDetailBlockPushDisabledBinding::class.java,
                ::getStableId,
                { binding, adapter, i, itemData -> bindPushDisabledBlock(this, binding, adapter, i, itemData) }
            ),
            CommonRecyclerViewAdapter.Presenter(
                { it is UserProfileItem }, ItemOrderDetailBlockUserInfoBinding::class.java,
                ::getItemId, ::bindUserProfile
            ),
            CommonRecyclerViewAdapter.Presenter(
                { it is ButtonItem }, ItemCommonButtonBinding::class.java, ::buttonItemId, ::bindButton
            ),
            CommonRecyclerViewAdapter.Presenter(
                { it is ConfirmChangesBlockItem }, ItemOrderDetailBlockButtonBlockBinding::class.java,
                ::confirmItemId,
                { binding, adapter, i, itemData -> bindConfirmChanges(this, binding, adapter, i, itemData) }
            )
        )
        return adapter
    }

    private fun bindBoldInfoBlock(
        binding: ItemCommonsInfoBlockBoldBinding, adapter: CommonRecyclerViewAdapter, i: Int,
        itemData: InfoBlockBoldItem
    ) {
        // The Int overload of setText, so text holds a string resource id, not literal text.
        binding.text.run {
            setText(itemData.text)
            // The icon goes at the start edge, which follows layout direction, at its own size. A
            // resource id of 0 leaves the top, end and bottom without a drawable.
            setCompoundDrawablesRelativeWithIntrinsicBounds(itemData.iconResId, 0, 0, 0)
        }
    }

    private fun onChatClick(screen: AnOrderDetailScreen, view: View) {
        // Opens the chat for this screen's order.
        screen.getNavigationHelper().navigateTo(TargetScreen.Chat(screen.getOrderId()))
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
     * The string resource id doubles as the stable id, so two titles using the same resource would
     * share an id.
     */
    private fun titleItemId(item: TitleItem): Long = item.title.toLong()

    private fun bindTitle(
        binding: ItemOrderDetailBlockTitleBinding, adapter: CommonRecyclerViewAdapter, i: Int,
        itemData: TitleItem
    ) {
        // title is a string resource id, resolved by setText.
        binding.titleText.setText(itemData.title)
    }

    private fun requestOrderCancel() {
        // The tap is reported before the reload starts.
        trackEvent("order cancel tap")
        // Cancellation is given the reloaded order, not the cached order field.
        reloadOrder { order -> cancelOrder(this, order) }
    }

    /**
     * Number of units of this product in the order.
     */
    private fun productCount(it: ApiProductOrder): Int = it.count

    /**
     * The chosen number is not passed on. Only the call event is reported, with this block as its
     * source.
     */
    private fun onPhoneSelected(screen: AnOrderDetailScreen, it: String) {
        screen.callPharmacy("pharmacy info")
    }

    /**
     * Every header gets id 1 whatever its title, so a changed title is treated as the same row,
     * and two headers in one list would share an id.
     */
    private fun headerItemId(item: HeaderItem): Long = 1L

    // Reports a call to the order's pharmacy together with the block it was started from
    private fun callPharmacy(sourceBlock: String) {
        // Before the order is loaded, or if it has no pharmacy, both ids are sent as null.
        trackEventWithParams(
            "call to pharmacy",
            "pharmacy_id" to order?.pharmacy?.id,
            "network_id" to order?.pharmacy?.pharmacyNetworkId,
            "source_block" to sourceBlock
        )
    }

    private fun bindHeader(
        binding: ItemOrderDetailBlockHeaderBinding, adapter: CommonRecyclerViewAdapter, i: Int,
        itemData: HeaderItem
    ) {
        binding.text.setText(itemData.title)
    }

    private fun bindCallBlock(
        screen: AnOrderDetailScreen, binding: ItemOrderDetailBlockCallBinding, adapter: CommonRecyclerViewAdapter,
        i: Int, itemData: CallInfoBlock
    ) {
        binding.title.setText(itemData.title)
        val phones = binding.phones
        // Each number in the list becomes tappable, and a tap reports a pharmacy call.
        setClickablePhones(phones, itemData.phones) { s -> onPhoneSelected(screen, s) }
        val toChat = binding.toChat
        // 0 and 8 are View.VISIBLE and View.GONE, so when chatting is not allowed the button is
        // removed and leaves no empty space.
        toChat.visibility = if (itemData.canChat) 0 else 8
        binding.toChat.setOnClickListener { onChatClick(screen, it) }
    }

    /**
     * The icon resource is the stable id, so two bold blocks with the same icon would collide.
     */
    private fun boldItemId(item: InfoBlockBoldItem): Long = item.iconResId.toLong()
    companion object
}
