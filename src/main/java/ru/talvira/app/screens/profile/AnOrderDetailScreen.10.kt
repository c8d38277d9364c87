package ru.talvira.app.screens.profile

import ru.talvira.api.model.ApiDeliveryInfo
import ru.talvira.api.model.ApiDiscountCard
import ru.talvira.api.model.ApiOrder
import ru.talvira.api.model.ApiOrderCourierInfo
import ru.talvira.api.model.ApiPartner
import ru.talvira.api.model.ApiPharmacyNetwork
import ru.talvira.app.R
import ru.talvira.app.databinding.ScreenOrderDetailBinding
import ru.talvira.app.model.view.Item
import ru.talvira.app.widgets.AdvertsBlockController

abstract class AnOrderDetailScreen : AnOrderProcessingScreen<ScreenOrderDetailBinding>() {
    companion object

    private val advertsBlock = AdvertsBlockController()

    /**
     * Same fields as InfoBlockBoldItem, but a separate class, so equal contents in the two types
     * never compare equal.
     */
    private data class InfoBlockItem(val iconResId: Int, val text: CharSequence) : Item
    private data class InfoBlockBoldItem(val iconResId: Int, val text: CharSequence) : Item
    /**
     * noticeText defaults to null, so callers may omit it.
     */
    private data class InfoLineItem(
            val iconResId: Int,
            val title: CharSequence,
            val text: CharSequence,
            val noticeText: CharSequence? = null
    ) : Item

    private data class HeaderItem(val title: String) : Item
    private data class CallInfoBlock(val title: CharSequence, val phones: List<String>, val canChat: Boolean = false) : Item
    private data class CourierInfoItem(val courier: ApiOrderCourierInfo) : Item
    /**
     * Data-class equality compares onClick by reference, so an item rebuilt with a fresh lambda
     * never equals the old one, even with the same type.
     */
    private data class ButtonItem(
            val type: ButtonType,
            val onClick: () -> Unit
    ) : Item
    /**
     * Only Repeat overrides the background; every other button falls back to R.drawable.g.
     */
    private enum class ButtonType(val titleResId: Int, val textColorRes: Int, val backgroundResId: Int = R.drawable.g) {
        Cancel(R.string.Y8, R.color.g), Repeat(R.string.e9, R.color.d, R.drawable.c),
        SendReview(R.string.h9, R.color.f), SeeReview(R.string.i9, R.color.f),
    }
    private data class ConfirmChangesBlockItem(val titleResId: Int, val order: ApiOrder) : Item
    private data class DeliveryAddressItem(val deliveryInfo: ApiDeliveryInfo) : Item
    private data class DeliveryProviderInfoItem(val provider: ApiPharmacyNetwork, val partner: ApiPartner, val infoText: String?) : Item
    private data class EconomyItem(
            val done: Boolean,
            val amount: Float
    ) : Item

    private data class LoyaltyCardBlockItem(val loyaltyCard: ApiDiscountCard) : Item

    private data class ExtraInfoBlockItem(
        val iconResId: Int,
        val backgroundColorResId: Int,
        val title: CharSequence,
        val onMenuClick: (() -> Unit)?
    ) : Item

    /**
     * TemporaryHide is a third state, separate from NotShow.
     */
    private enum class OnboardingShowType {
        NotShow, Show, TemporaryHide
    }
}
