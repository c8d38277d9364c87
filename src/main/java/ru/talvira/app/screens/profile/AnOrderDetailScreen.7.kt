package ru.talvira.app.screens.profile

import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes
import ru.talvira.api.model.ApiOrder
import ru.talvira.api.model.ApiOrderLoyaltyProgram
import ru.talvira.api.model.ApiPartner
import ru.talvira.api.model.OrderOnlinePaymentStatus
import ru.talvira.app.R
import ru.talvira.app.api.isAnyPickup
import ru.talvira.app.api.isDelivery
import ru.talvira.app.api.orderOnlinePaymentStatus
import ru.talvira.app.databinding.ScreenOrderDetailBinding
import ru.talvira.app.model.view.Item
import ru.talvira.app.widgets.openPartnerDetails

// This excerpt is one section of a larger abstract screen class for order details.
// It covers the info block item types, the review, loyalty, share and extra-info
// handlers, and the order-status info block builder. Members used here that are
// declared elsewhere in the class:
//   private fun openOwnPharmacyReview(reviewId: Long)
//   private fun showRemoveOrderDialog()
//   private class ExtraInfoBlockItem : Item
abstract class AnOrderDetailScreen : AnOrderProcessingScreen<ScreenOrderDetailBinding>() {
    private data class InfoBlockItem(@DrawableRes val iconResId: Int, val text: CharSequence) : Item

    private data object PushDisabledBlockItem : Item

    // order info blocks

    private fun addInfoBlocks(
        context: Context,
        contentData: ArrayList<Item>,
        order: ApiOrder
    ) {
        val isDelivery = order.isDelivery

        val isAnyPickup = order.isAnyPickup
        val paymentStatus = order.orderOnlinePaymentStatus
        val status = order.status
        // An expired assembly adds no block at all, even when the status also reports collecting
        // or ready.
        if (status.isAssemblyExpired)
        else
        if (status.isCollecting || status.isReady) {
            // Pickup is checked before delivery, so an order flagged as both only gets the pickup
            // block.
            if (isAnyPickup) {
                contentData.add(
                    if (order.pharmacy.cashOnly) {
                        val text = context.getString(R.string.ua)
                        InfoBlockItem(R.drawable.G0, text)
                    } else {
                        val text = context.getString(R.string.ta)
                        InfoBlockItem(R.drawable.m0, text)
                    }
                )
            } else
            if (isDelivery) {
                // Only None and AwaitPayment add a block; every other payment status adds nothing.
                when (paymentStatus) {
                    OrderOnlinePaymentStatus.None -> {
                        val text = context.getString(R.string.m3)
                        contentData.add(InfoBlockItem(R.drawable.G0, text))
                    }

                    OrderOnlinePaymentStatus.AwaitPayment -> {
                        val text = context.getString(R.string.A3)
                        contentData.add(InfoBlockItem(R.drawable.o0, text))
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * These handlers take the screen as a parameter or receiver, because companion code has no
     * outer instance, yet they can still call the outer class's private members.
     */
    companion object {
        private fun trackViewReviewClick(
            screen: AnOrderDetailScreen,
            partner: ApiPartner, reviewId: Long
        ) {
            // The region is null when no city is set; the event is sent before the review opens.
            screen.trackEvent(
                "view my review",
                "network" to partner.title,
                "region" to screen.cityStore.city?.title,
                "source" to "menu"
            )
            screen.openOwnPharmacyReview(reviewId)
        }

        private fun openLoyaltyPartner(program: ApiOrderLoyaltyProgram, screen: AnOrderDetailScreen) {
            openPartnerDetails(screen, program.partner.partnerId)
        }

        private fun onExtraInfoClick(item: ExtraInfoBlockItem, view: View) {
            // A null callback makes the click do nothing.
            item.onMenuClick?.invoke()
        }

        private fun AnOrderDetailScreen.shareOrder(order: ApiOrder) {
            trackAction("share")
            launchRequest { shareOrderInfo(order) }
        }

        /**
         * The item is a single object, so one constant id cannot collide with another instance of
         * it.
         */
        private fun PushDisabledBlockItem.getStableId() = 1L

        private fun reloadOrderAfterUpdate(screen: AnOrderDetailScreen) {
            screen.showRemoveOrderDialog()
        }
    }
}
