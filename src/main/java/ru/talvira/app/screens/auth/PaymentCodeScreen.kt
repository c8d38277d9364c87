/*
 * Register-first code screen backed by PaymentOrderScreen that reads payment params and an
 * optional promo code from its arguments.
 */
package ru.talvira.app.screens.auth

import androidx.fragment.app.viewModels
import ru.talvira.app.logic.navigation.TargetScreen
import unnamed.ArgumentDelegate
import unnamed.PaymentOrderScreen
import unnamed.SimpleArgumentDelegate
import com.google.gson.reflect.TypeToken

class PaymentCodeScreen : ARegisterFirstCodeScreen<PaymentOrderScreen>() {

    override val viewModel: PaymentOrderScreen by viewModels(factoryProducer = PaymentOrderScreen.Companion::Factory)
    private val params: TargetScreen.Payment.Params by ArgumentDelegate(argumentsStore(), object : TypeToken<TargetScreen.Payment.Params>() {})
    /**
     * Nullable, so the screen can be opened without a promo code.
     */
    private val promoCode: String? by SimpleArgumentDelegate(argumentsStore(), 6)
}
