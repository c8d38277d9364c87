package ru.talvira.app.screens.cart

import android.view.LayoutInflater
import ru.talvira.app.App
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.screens.AppScreen
import unnamed.ActionClickListener
import unnamed.ArgumentDelegate
import unnamed.InfoBlock
import unnamed.PaymentErrorBinding
import unnamed.ScreenAction
import unnamed.ScreenClickListener
import unnamed.ScreenId
import unnamed.appPreferences
import unnamed.requireMainContainer

class PaymentErrorScreen : AppScreen<PaymentErrorBinding>(
    PaymentErrorBinding::class.java,
    ScreenId.PaymentError,
    showBottomBar = false
) {

    /**
     * Payment params are read from the screen arguments through PaymentParamsType, not passed in
     * the constructor.
     */
    private val params: TargetScreen.Payment.Params by ArgumentDelegate(argumentsStore(), PaymentParamsType())

    override fun setupBinding(binding: PaymentErrorBinding, inflater: LayoutInflater) {
        binding.requireMainContainer()
        // Shared by both close controls
        val closeAction = ScreenAction(this, 11)
        InfoBlock.PaymentConfirmError.bind(App.appPreferences(), binding.infoContainer)
        // Both close controls reuse one ScreenAction and differ only by index 0 or 1. The action
        // button uses a separate listener with index 26.
        binding.closeButton.rootView.setOnClickListener(ActionClickListener(closeAction, 0))
        binding.doneButton.setOnClickListener(ActionClickListener(closeAction, 1))
        binding.actionButton.setOnClickListener(ScreenClickListener(this, 26))
    }

}
