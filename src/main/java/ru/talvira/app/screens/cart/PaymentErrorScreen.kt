/*
 * Shows that an online payment failed, with the bottom bar hidden. The payment parameters it
 * received as arguments go back to the pickup screen when either close control is tapped. The
 * action button leaves the checkout and goes to Home.
 */
package ru.talvira.app.screens.cart

import android.view.LayoutInflater
import android.view.View
import ru.talvira.app.databinding.ScreenPaymentErrorBinding
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.ui.ExternalImage
import unnamed.ArgumentDelegate
import unnamed.ScreenGroup
import unnamed.ScreenId
import unnamed.optionsOf

class PaymentErrorScreen : AppScreen<ScreenPaymentErrorBinding>(
    ScreenPaymentErrorBinding::class.java,
    ScreenId.PaymentError,
    showBottomBar = false
) {

    /**
     * Decoded from argumentsStore with the PaymentParamsType token. Only the close listener reads
     * it, so it is first needed on a tap, not when the screen is set up.
     */
    private val paymentParams: TargetScreen.Payment.Params by ArgumentDelegate(argumentsStore, PaymentParamsType())

    override fun setupBinding(binding: ScreenPaymentErrorBinding, inflater: LayoutInflater) {
        // Shared by both close controls: the pickup order opens again, in place of the confirm and
        // error screens
        val closeAction = View.OnClickListener {
            router.openWithFilter(TargetScreen.Pickup(paymentParams), optionsOf(ScreenId.PickupConfirm, ScreenId.PaymentError))
        }
        ExternalImage.PaymentConfirmError.loadInto(binding.iconImage)
        binding.closeButton.root.setOnClickListener(closeAction)
        binding.doneButton.setOnClickListener(closeAction)
        // The action button leaves the checkout for Home.
        binding.actionButton.setOnClickListener {
            router.openWithFilter(TargetScreen.Home, optionsOf(ScreenGroup.CartProcessing, ScreenGroup.CartProcessingFast, ScreenGroup.Home))
        }
    }

}
