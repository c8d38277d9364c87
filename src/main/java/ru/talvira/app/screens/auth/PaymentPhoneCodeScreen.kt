/*
 * Payment screen built on ARegisterFirstPhoneCodeScreen rather than ARegisterFirstCodeScreen. It
 * uses PaymentOrderScreen2 and reads the same payment params and optional promo code as the
 * payment code screen.
 */
package ru.talvira.app.screens.auth

import androidx.fragment.app.viewModels
import ru.talvira.app.logic.navigation.TargetScreen
import unnamed.ArgumentDelegate
import unnamed.PaymentOrderScreen2
import unnamed.SimpleArgumentDelegate
import com.google.gson.reflect.TypeToken

class PaymentPhoneCodeScreen : ARegisterFirstPhoneCodeScreen<PaymentOrderScreen2>() {

    override val viewModel: PaymentOrderScreen2 by viewModels(factoryProducer = PaymentOrderScreen2.Companion::Factory)
    private val params: TargetScreen.Payment.Params by ArgumentDelegate(argumentsStore(), object : TypeToken<TargetScreen.Payment.Params>() {})
    /**
     * Nullable, so no promo code is required.
     */
    private val promoCode: String? by SimpleArgumentDelegate(argumentsStore(), 6)
}
