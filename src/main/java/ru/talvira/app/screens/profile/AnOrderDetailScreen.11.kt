package ru.talvira.app.screens.profile

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.talvira.api.model.ApiOrder
import ru.talvira.api.model.ApiPharmacy
import ru.talvira.api.model.ApiProfile
import ru.talvira.app.databinding.ScreenOrderDetailBinding
import ru.talvira.app.model.view.Item
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter
import ru.talvira.app.utils.adapters.TrackVisibleItems
import ru.talvira.app.widgets.AdvertsBlockController

// Private item, state and status types that describe the order's detail list and the data each row carries.
abstract class AnOrderDetailScreen : AnOrderProcessingScreen<ScreenOrderDetailBinding>() {

    private val advertsBlock: AdvertsBlockController

    /**
     * Sealed, so a when over the screen state must cover all three cases.
     */
    private sealed interface ScreenState {
        data object Loading : ScreenState
        /**
         * notFound defaults to false, meaning a general failure.
         */
        data class Error(val notFound: Boolean = false) : ScreenState
        data class OrderInfo(
            val order: ApiOrder,
            val banners: List<*>?,
            val content: List<Item>,
            val availableProducts: List<*>,
            val absentProducts: List<*>?,
            val showOnboardingStatus: OnboardingShowType
        ) : ScreenState
    }

    private enum class OnboardingShowType {
        NotShow,
        Show,
        TemporaryHide
    }

    /**
     * Not sealed, so a when over a StatusDescription needs an else branch.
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
     * Null fields mean the order has no such amount.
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
     * Data-class equality includes the adapter and the lambda, and lambdas compare by identity, so
     * an item rebuilt with a fresh callback never equals the previous one.
     */
    private data class ProductsListBlockItem(
        val id: Long,
        val productsAdapter: CommonRecyclerViewAdapter,
        val summary: Summary? = null,
        val reminderBannerOnClick: (() -> Unit)? = null
    ) : Item

    private data class PharmacyInfoItem(
        val pharmacy: ApiPharmacy,
        val infoText: String?
    ) : Item

    private data class TitleItem(@StringRes val title: Int) : Item

    private data class PaymentBlockItem(val timeline: String?) : Item

    private data class UserProfileItem(
        val profile: ApiProfile
    ) : Item

    private val visibleItemsTracker: TrackVisibleItems
    /**
     * Data objects are single instances, so every occurrence of these rows compares equal.
     */
    private data object PushDisabledBlockItem : Item
    private data object SetOrderCompleteItem : Item
}
