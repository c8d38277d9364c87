/*
 * Register-first code screen backed by DeliveryPaymentViewModel that reads the delivery option,
 * delivery params, cart products and address from its arguments.
 */
package ru.talvira.app.screens.auth

import androidx.fragment.app.viewModels
import ru.talvira.api.model.ApiDeliveryAddress
import ru.talvira.api.model.ApiDeliveryOption
import ru.talvira.app.logic.navigation.TargetScreen
import unnamed.ArgumentDelegate
import unnamed.DeliveryPaymentViewModel
import com.google.gson.reflect.TypeToken

class DeliveryPaymentCodeScreen : ARegisterFirstCodeScreen<DeliveryPaymentViewModel>() {

    override val viewModel: DeliveryPaymentViewModel by viewModels(factoryProducer = DeliveryPaymentViewModel.Companion::Factory)

    /**
     * The only optional argument here; the other three are declared non-null.
     */
    private val deliveryOption: ApiDeliveryOption?  by ArgumentDelegate(argumentsStore(), object : TypeToken<ApiDeliveryOption>() {})
    private val params: TargetScreen.Delivery.Params  by ArgumentDelegate(argumentsStore(), object : TypeToken<TargetScreen.Delivery.Params>() {})
    /**
     * The anonymous TypeToken keeps the List element type at runtime, which Gson needs to rebuild
     * DeliveryProduct items rather than untyped maps.
     */
    private val cartInfo: List<TargetScreen.Delivery.DeliveryProduct> by ArgumentDelegate(argumentsStore(), object : TypeToken<List<TargetScreen.Delivery.DeliveryProduct>>() {})
    private val apiDeliveryAddress: ApiDeliveryAddress by ArgumentDelegate(argumentsStore(), object : TypeToken<ApiDeliveryAddress>() {})
}
