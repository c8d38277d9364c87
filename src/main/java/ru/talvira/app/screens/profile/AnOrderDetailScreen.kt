package ru.talvira.app.screens.profile

import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import ru.talvira.api.model.ApiOrder
import ru.talvira.api.model.ApiPartner
import ru.talvira.api.model.ApiProfile
import ru.talvira.api.model.ApiStatusOrder
import ru.talvira.app.R
import ru.talvira.app.databinding.ItemCommonButtonBinding
import ru.talvira.app.databinding.ItemOrderDetailBlockButtonBlockBinding
import ru.talvira.app.databinding.ItemOrderDetailBlockUserInfoBinding
import ru.talvira.app.databinding.ScreenOrderDetailBinding
import ru.talvira.app.logic.navigation.BackReason
import ru.talvira.app.model.local.BannerType
import ru.talvira.app.model.local.BotMenuItem
import ru.talvira.app.model.view.Item
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.Screen
import ru.talvira.app.ui.OnboardingPane
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter
import ru.talvira.app.utils.adapters.TrackVisibleItems
import ru.talvira.app.utils.adapters.trackVisibleItems
import ru.talvira.app.utils.applyMask
import ru.talvira.app.utils.setTextOrHide
import ru.talvira.app.utils.siteUrl
import ru.talvira.app.widgets.AdvertsBlockController

abstract class AnOrderDetailScreen(activeOrder: Boolean) :
    AnOrderProcessingScreen<ScreenOrderDetailBinding>(
        ScreenOrderDetailBinding::class.java,
        Screen.OrderDetail
    ) {

    /**
     * Fixed at construction from activeOrder; it does not change after the order loads.
     */
    private val actionsEnabled = activeOrder

    private var order: ApiOrder? = null

    private var expirationVisible: Boolean = false
    private var contentShown: Boolean = false
    private var onboardingPane: OnboardingPane? = null

    private val advertsBlock = AdvertsBlockController(
        AdvertPagerBlockItem, BannerType.OrderDetailsBanner, this
    )

    private var hasLoadedOnce = false
    /**
     * Starts in Loading so the progress indicator shows before the first result arrives.
     */
    private val screenState = MutableLiveData<ScreenState>(ScreenState.Loading)

    private val mainAdapter = buildOrderAdapter()

    private val extraInfoAdapter = buildProductListAdapter()

    /**
     * Shows no prices; each row's count comes from getRemovedCount.
     */
    private val changedProductsAdapter = buildProductListAdapter(
        showPrice = false, ::getRemovedCount
    )

    /**
     * Shows no prices; each row's count comes from productCount.
     */
    private val missingProductsAdapter = buildProductListAdapter(
        showPrice = false, ::productCount
    )

    /**
     * Runs each time the set of visible rows changes, so the confirm block tracks what is on
     * screen.
     */
    private val visibleItemsTracker = mainAdapter.trackVisibleItems(TrackVisibleItems.Range.PartPart) {
        updateConfirmBlock(this, it)
    }

    override val botMenuSelectedItem = BotMenuItem.Menu

    // Remote image shown for the given order status
    private fun statusImageUrl(status: ApiStatusOrder) =
        siteUrl("/media/order-status/android/v1/${status.alias}.png")

    private data object AdvertPagerBlockItem : Item

    private data class UserProfileItem(
        val profile: ApiProfile
    ) : Item

    private data class ConfirmChangesBlockItem(
        @StringRes val titleResId: Int,
        private val order: ApiOrder
    ) : Item

    companion object {
        @JvmStatic
        private fun ButtonItem.onButtonClick(view: View) {
            onClick()
        }

        @JvmStatic
        private fun bindButton(
            binding: ItemCommonButtonBinding, adapter: CommonRecyclerViewAdapter,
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
            binding: ItemOrderDetailBlockUserInfoBinding, adapter: CommonRecyclerViewAdapter,
            position: Int, itemData: UserProfileItem
        ) {
            val profile = itemData.profile
            binding.userName.text = profile.name
            // Each '#' in the mask takes one character of the phone value.
            binding.userPhone.text = profile.phone.applyMask("+7 (###) ###-##-##", '#')
            binding.userEmail.setTextOrHide(profile.email, true)
        }

        @JvmStatic
        private fun refreshOrderList(it: AppScreen) {
            (it as? OrderListScreen)?.refreshContent()
        }

        @JvmStatic
        private fun renderState(binding: ScreenOrderDetailBinding, screen: AnOrderDetailScreen, state: ScreenState) {
            when (state) {
                is ScreenState.Loading -> binding.progress.visibility = View.VISIBLE
                is ScreenState.Error -> {
                    // notifyOnly errors show only a notification and never switch to the error
                    // state.
                    if (state.notifyOnly) {
                        screen.showNotification(R.string.d9)
                    } else {
                        screen.showErrorState()
                    }
                    // Both error branches leave the screen; if the screen returned to is the order
                    // list, its content is refreshed so it matches what failed here.
                    screen.navigateBack(BackReason.Error) { refreshOrderList(it) }
                }
                is ScreenState.OrderInfo -> with(screen) { binding.bindOrderInfo(state) }
            }
        }

        @JvmStatic
        private fun AnOrderDetailScreen.onOrderSubmitClick(view: View) {
            // Cancelling needs a loaded order; clicks before the first load do nothing.
            if (order != null) cancelOrder()
        }

        @JvmStatic
        private fun AnOrderDetailScreen.onActionClick(view: View) {
            confirmOrderChanges()
        }

        @JvmStatic
        private fun AnOrderDetailScreen.onSecondaryAction() {
            repeatOrder()
        }

        @JvmStatic
        private fun buttonItemId(item: ButtonItem): Long {
            // The id comes from the enum ordinal, so it stays stable only while the enum order is
            // unchanged, and two buttons of the same type would share an id.
            return item.type.ordinal.toLong()
        }

        @JvmStatic
        private fun AnOrderDetailScreen.onReviewClick(partner: ApiPartner, reviewId: Long) {
            logEvent("see review click", "network" to partner.title, "region" to settings().currentCity()?.title)
            openOwnPharmacyReview(reviewId)
        }

        @JvmStatic
        private fun confirmItemId(item: ConfirmChangesBlockItem): Long {
            // The title resource doubles as the item id, so two confirm blocks with the same title
            // would share an id.
            return item.titleResId.toLong()
        }

        @JvmStatic
        private fun AnOrderDetailScreen.bindConfirmChanges(
            binding: ItemOrderDetailBlockButtonBlockBinding, adapter: CommonRecyclerViewAdapter,
            position: Int, itemData: ConfirmChangesBlockItem
        ) {
            binding.secondText.setText(itemData.titleResId)
            binding.secondText.setOnClickListener { v -> onConfirmChangesClick(v) }
            binding.firstText.setOnClickListener { v -> onCancelTapClick(v) }
        }

        @JvmStatic
        private fun emptyAction() {}

        @JvmStatic
        private fun AnOrderDetailScreen.showRetryDialog() {
            runAsync { }
            showDialog(R.string.Q8, R.string.P8, R.string.O0, onNo = { emptyAction() })
        }

        @JvmStatic
        private fun AnOrderDetailScreen.onRetry() {
            cancelOrder()
        }

        @JvmStatic
        private fun AnOrderDetailScreen.reloadItems() {
            reloadOrder()
        }

    }
}
