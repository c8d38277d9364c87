package ru.talvira.app.screens.profile

import android.view.View
import androidx.core.view.isVisible
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import kotlinx.coroutines.isActive
import ru.talvira.api.model.ApiOrder
import ru.talvira.api.model.ApiPharmacy
import ru.talvira.api.model.ApiStatusOrder
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.api.isAnyPickup
import ru.talvira.app.databinding.ItemOrderDetailBlockAlreadyReceivedBinding
import ru.talvira.app.databinding.ItemOrderDetailBlockPayButtonBinding
import ru.talvira.app.databinding.ItemOrderDetailBlockPharmacyInfoBinding
import ru.talvira.app.databinding.ItemOrderDetailBlockStatusBinding
import ru.talvira.app.databinding.ScreenOrderDetailBinding
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.view.Item
import ru.talvira.app.ui.OnboardingPane
import ru.talvira.app.utils.Event
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter
import ru.talvira.app.utils.adapters.ListHolderRecyclerViewAdapter
import ru.talvira.app.utils.bindPhoneList
import ru.talvira.app.utils.formatStyledText
import ru.talvira.app.utils.map_navigation.ExternalMapType
import ru.talvira.app.utils.setLazyText
import ru.talvira.app.utils.setTextOrHide
import ru.talvira.app.utils.toPixelSize

abstract class AnOrderDetailScreen : AnOrderProcessingScreen<ScreenOrderDetailBinding>() {

    /**
     * Null until the order is loaded; readers use safe calls and skip their work while it is null.
     */
    private var order: ApiOrder? = null

    private val mainAdapter: ListHolderRecyclerViewAdapter<*>

    private var onboardingPane: OnboardingPane? = null
    private var expirationVisible: Boolean = false

    private fun confirmOrderChanges() {
        logAction("confirm order changes")
        launchInScope {
            val confirmed = rpc().confirmOrderChanges(orderId)
            // The RPC suspends, so the screen may be closed by the time it returns; stop here
            // rather than touch UI or reload for a cancelled scope.
            if (!isActive) {
                return@launchInScope
            }
            // A null result still falls through: the cart and the order are refreshed either way,
            // so the screen reflects the server state after a failed confirm too.
            if (confirmed == null) {
                showRequestError()
            }
            cartLogic().refresh()
            reloadOrder()
        }
    }

    private fun addPharmacyReview(order: ApiOrder) {
        // Reviews are offered only for pickup orders; for any other order this does nothing.
        if (order.isAnyPickup) {
            closeDialogs()
            navigateTo(TargetScreen.AddPharmacyReview(order))
        }
    }

    private fun requestRepeatOrder() {
        buyingBy()?.let { mainUi ->
            logAction("repeat order")
            // Unauthorized users repeat at once; only authorized users get the confirmation dialog
            // first.
            if (!userState().isAuthorized) {
                repeatOrder(mainUi)
            } else {
                showRepeatConfirm(R.string.g9, R.string.f9) {
                    repeatOrderConfirmed(this, mainUi)
                }
            }
        }
    }

    private fun openOwnPharmacyReview(reviewId: Long) {
        closeDialogs()
        navigateTo(TargetScreen.OwnPharmacyReview(reviewId))
    }

    /**
     * A null or blank timeline renders the payment block in its disabled state.
     */
    private data class PaymentBlockItem(val timeline: String?) : Item

    private data object SetOrderCompleteItem : Item

    companion object {
        // Stable ids of the order adapter's items
        private fun paymentBlockItemId(item: PaymentBlockItem): Long = 1L

        private fun orderStatusItemId(item: OrderStatusItem): Long = 1L

        /**
         * Pharmacy blocks are keyed by the pharmacy's id, while the other blocks use the constant
         * 1L.
         */
        private fun pharmacyInfoItemId(item: PharmacyInfoItem): Long = item.pharmacy.id

        private fun setOrderCompleteItemId(item: SetOrderCompleteItem): Long = 1L

        private fun onCancelOrderClick(screen: AnOrderDetailScreen, order: ApiOrder) {
            val eCommerce = screen.trackingUseCase().getECommerce()
            // The cancel event is tracked before the status is checked, so it is sent even when
            // the order turns out not to be cancelable.
            eCommerce.cancelOrder(
                Event.userTypePair(order).second ?: "",
                *order.products.map { it.productId }.toLongArray()
            )

            // Not cancelable shows only a notice. Overdue-cancelable asks for confirmation first.
            // Any other cancelable status proceeds straight away.
            val status = order.status
            if (!status.isCancelable) {
                screen.showInfoNotification(R.string.s4)
            } else if (status.isCancelableOverdue) {
                screen.showCancelConfirm(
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
            // A count change, a price change or an expired assembly cancels with an automatic
            // reason. Any other status sends the user to pick a reason.
            if (status.isCartCountChanged || status.isCartPriceChanged || status.isAssemblyExpired) {
                screen.cancelOrder(it, AnOrderProcessingScreen.AutoReason())
            } else {
                screen.navigateTo(TargetScreen.CancelOrderReason(it))
            }
        }

        private fun onPayClick(screen: AnOrderDetailScreen, view: View) {
            screen.logAction("pay")
            screen.navigateTo(TargetScreen.OnlinePayment(screen.orderId, true))
        }

        private fun bindPaymentButton(
            screen: AnOrderDetailScreen,
            binding: ItemOrderDetailBlockPayButtonBinding,
            adapter: CommonRecyclerViewAdapter<*>,
            position: Int,
            itemData: PaymentBlockItem
        ) = with(binding) {
            // A null or blank timeline disables the pay button and shows the generic text. The
            // click listener is attached only when a timeline is present.
            val disable = itemData.timeline.isNullOrBlank()
            firstText.isEnabled = !disable
            if (disable) {
                orderPaymentRequiredText.setText(R.string.I9)
            } else {
                orderPaymentRequiredText.setLazyText {
                    formatStyledText(it.getString(R.string.J9, itemData.timeline))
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
                screen.imageHelper().loadUrl(
                    orderStatusImage,
                    itemData.statusImageUrl,
                    itemData.statusImageResId,
                    itemData.statusImageResId
                )
                footerText.setText(itemData.briefInfo)
                // The formatted order id is a fallback; once the order is loaded, bindOrderNumber
                // overwrites this text.
                priceText.setText(screen.getString(R.string.A9, itemData.orderId))
                screen.order?.let {
                    screen.bindOrderNumber(priceText, it)
                }
                discountText.setText(itemData.statusText)

                // Each non-null variant sets the visibility of every child view, so nothing
                // carries over from an earlier bind. The null case hides the whole description
                // block instead.
                when (val description = itemData.statusDescription) {
                    is StatusDescription.BlockedByPartner -> {
                        totalText.setText(description.description)
                        orderBlockNotice.isVisible = false
                        orderStatusDescriptionDetails.isVisible = true
                        orderStatusDescriptionDetails.setLazyText {
                            it.getString(
                                if (description.phones.isEmpty()) {
                                    R.string.X9
                                } else {
                                    R.string.W9
                                },
                                description.partnerName
                            )
                        }
                        orderStatusDescriptionPhones.isVisible = true
                        orderStatusDescriptionPhones.bindPhoneList(description.phones) {
                            screen.callPharmacy("blocked status")
                        }
                        orderStatusDescriptionBlock.isVisible = true
                    }
                    is StatusDescription.PossibleBlock -> {
                        totalText.setText(description.description)
                        orderBlockNotice.isVisible = true
                        orderStatusDescriptionDetails.isVisible = false
                        orderStatusDescriptionPhones.isVisible = false
                        orderStatusDescriptionBlock.isVisible = true
                    }
                    is StatusDescription.Simple -> {
                        totalText.setText(description.description)
                        orderBlockNotice.isVisible = false
                        orderStatusDescriptionDetails.isVisible = false
                        orderStatusDescriptionPhones.isVisible = false
                        orderStatusDescriptionBlock.isVisible = true
                    }
                    null -> {
                        orderStatusDescriptionBlock.isVisible = false
                    }
                }

                // A zero resource id means there is no repeat-order button for this status.
                statusBadgeText.isVisible = itemData.repeatOrderButtonText != 0
                if (itemData.repeatOrderButtonText != 0) {
                    statusBadgeText.setText(itemData.repeatOrderButtonText)
                    statusBadgeText.setOnClickListener {
                        onDifferentPharmacyClick(screen, it)
                    }
                }

                // The cancelled-invalid block is shown only when its text is non-null.
                canceledInvalidBlock.isVisible = itemData.canceledInvalidText != null
                statusSubtitle.setText(itemData.canceledInvalidText)
                statusText.setOnClickListener {
                    onStatusActionClick(screen, it)
                }

                // The divider background is used only when none of the optional sections below the
                // status (repeat button, cancelled text, description) is present. Otherwise the
                // plain color is used.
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
            screen.logAction("order in different pharmacy")
            screen.requestRepeatOrder()
        }

        private fun onStatusActionClick(screen: AnOrderDetailScreen, view: View) {
            screen.showConfirmDialog(
                R.string.S3,
                positiveButton = R.string.T3,
                negativeButton = R.string.Q3
            ) {
                onStatusActionConfirmed(screen)
            }
        }

        private fun onStatusActionConfirmed(screen: AnOrderDetailScreen) {
            screen.mainAdapter.transformElementsOf<OrderStatusItem> { it }
            screen.launchInScope {
                screen.reloadOrder()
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
                pharmacyTitle.setLazyText { it.getString(R.string.Na, pharmacy.title) }
                secondText.setText(pharmacy.address)
                pharmacyWorktime.setTextOrHide(pharmacy.workingHoursText, true)

                screen.imageHelper().loadUrl(
                    pharmacyLogo,
                    pharmacy.image,
                    R.drawable.k1,
                    R.drawable.k1,
                    requestOptions = RequestOptions()
                        .downsample(DownsampleStrategy.d)
                        .transform(RoundedCorners(10.toPixelSize))
                )

                infoText.setTextOrHide(itemData.infoText, true)
                // The favorite state is captured at bind time; a click requests its opposite, and
                // the captured value stays until the item is bound again.
                val isFav = pharmacy.isFavorite
                // The favorite toggle is hidden entirely for users who are not allowed favorites.
                firstImage.isVisible = screen.userState().isFavoriteAllowed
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

        private fun onFavoriteClick(
            screen: AnOrderDetailScreen,
            pharmacy: ApiPharmacy,
            isFav: Boolean,
            view: View
        ) {
            screen.requestFavoriteChange(pharmacy, !isFav)
        }

        private fun openRouteToPharmacy(
            screen: AnOrderDetailScreen,
            pharmacy: ApiPharmacy,
            view: View
        ) {
            // The logged ids come from the loaded order and are null while it is not loaded. The
            // route itself always uses the bound pharmacy.
            screen.logRouteEvent(
                event = "create route",
                "pharmacy_id" to screen.order?.pharmacy?.id,
                "network_id" to screen.order?.pharmacy?.pharmacyNetworkId,
            )
            ExternalMapType.showMapChooser(screen, pharmacy)
        }

        private fun bindAlreadyReceived(
            screen: AnOrderDetailScreen,
            binding: ItemOrderDetailBlockAlreadyReceivedBinding,
            adapter: CommonRecyclerViewAdapter<*>,
            position: Int,
            itemData: SetOrderCompleteItem
        ) {
            // The button removes this block, using the adapter position captured at bind time.
            binding.firstText.setOnClickListener {
                onRemoveItemClick(screen, adapter, position, it)
            }
        }
    }
}
