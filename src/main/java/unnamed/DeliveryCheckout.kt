/*
 * Screen host for checkout with delivery that reads its parameters, cart, option and address from
 * the screen bundle and follows the current delivery address from preferences. confirmOrder
 * records a checkout with the tracker and builds delivery info from the given address and option.
 * It then sends the order through the API, logs success or failure to analytics, and reports
 * exactly one outcome through the message sender. On success it stores the used address, clears
 * other saved payment data, and either asks for payment or shows a paid toast.
 */
package unnamed

import android.os.Bundle
import ru.talvira.api.model.ApiDeliveryAddress
import ru.talvira.api.model.ApiDeliveryInfo
import ru.talvira.api.model.ApiDeliveryOption
import ru.talvira.api.model.ApiError
import ru.talvira.api.model.ApiOrder
import ru.talvira.api.model.ApiPaymentType
import ru.talvira.api.model.Call
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.Text
import ru.talvira.app.utils.ScreenParams

class DeliveryCheckout(
    val screenParams: ScreenParams,
    bundle: Bundle?,
    screenScope: ScreenScope
) : ScreenHost(ScreenParams.Simple(ScreenId.DeliveryCheckout)) {

    /**
     * All the BundleProperty delegates below read from this one source, so they share the same
     * bundle.
     */
    private val bundleSource = BundleSource(bundle)

    private val deliveryParams: TargetScreen.Delivery.Params by BundleProperty(
        bundleSource,
        object : ValueType<TargetScreen.Delivery.Params>() {},
        0
    )

    private val cartInfo: List<Any> by BundleProperty(bundleSource, object : ValueType<List<Any>>() {}, 0)

    private val deliveryOption: ApiDeliveryOption by BundleProperty(
        bundleSource,
        object : ValueType<ApiDeliveryOption>() {},
        0
    )

    private val deliveryAddress: ApiDeliveryAddress by BundleProperty(
        bundleSource,
        object : ValueType<ApiDeliveryAddress>() {},
        0
    )

    /**
     * Nullable; createMessage falls back to the bundle address while it is null.
     */
    private var actualDeliveryAddress: ApiDeliveryAddress? by SavedStateProperty(
        SavedStateSource(screenScope),
        object : ValueType<ApiDeliveryAddress?>() {},
        screenScope
    )

    private val cartInfoHolder = LiveValue<Any>()

    private val isLoading = LiveValue(false)

    init {
        // Follows the address kept in the preferences for the lifetime of the screen
        launchCollect(App.preferences().flows.deliveryAddress, coroutineScopeOf(this)) { address ->
            actualDeliveryAddress = address
        }
    }


    private suspend fun confirmOrder(
        paymentType: ApiPaymentType,
        address: ApiDeliveryAddress,
        option: ApiDeliveryOption
    ) {
        val sender = messageSender
        val partner = option.provider
        logEvent("confirm")
        val cart = deliveryParams.requestCart

        App
            .tracking()
            .checkoutTracker()
            .trackCheckout(
                true,
                partner.id,
                partner.pharmacyNetworkId,
                null,
                *cart.map { it.productId }.toLongArray()
            )

        val deliveryInfo = ApiDeliveryInfo(
            address.address,
            address.city,
            option.deliveryTypeId,
            null,
            address.street,
            address.number,
            null,
            address.flat,
            address.entrance,
            address.floor,
            address.intercom,
            address.comment
        )


        val call: Call<ApiOrder>? = App
            .api()
            .sendOrderAnalytics(
                partner.id,
                cart,
                deliveryParams.isQuickOrder,
                deliveryInfo,
                paymentType
            )

        // Both are read before any null check so that the analytics step below runs for every
        // outcome, including a missing call.
        val order = call?.result
        val error: ApiError? = call?.error

        // Analytics gets the order id on success, the numeric error code on an API error, or the
        // text "network failed" when there is neither, which includes a null call.
        if (order != null) {
            App
                .analytics()
                .logOrderCreated(screenParams, cart, order.orderId, deliveryParams.isQuickOrder)
        } else if (error != null) {
            App
                .analytics()
                .logOrderFailed(screenParams, cart, error.code.toString(), deliveryParams.isQuickOrder)
        } else {
            App
                .analytics()
                .logOrderFailed(screenParams, cart, "network failed", deliveryParams.isQuickOrder)
        }

        // A null call ends with a message built from the fixed resource id.
        if (call == null) {
            sender.accept(ScreenEvent(createMessage(2131952258)))
            return
        }

        val callError = call.error
        if (callError != null) {
            // Code 811 forwards the error's endsAt value, code 812 sends OrderError, and any other
            // code sends the unknown-error message.
            when (callError.code) {
                811 -> sender.accept(ScreenEvent(EndsAtInfo(callError.get("endsAt"))))

                812 -> sender.accept(ScreenEvent(OrderError))
                else -> sender.accept(ScreenEvent(createMessage(R.string.error_unknown)))
            }
            return
        }

        // A call that carries neither a result nor an error also ends with the unknown-error
        // message.
        if (order == null) {
            sender.accept(ScreenEvent(createMessage(R.string.error_unknown)))
            return
        }

        // Keeps the address that was used and clears the other saved payment fields, leaving an
        // empty promo code.
        val prefs = App.preferences()
        prefs.paymentDeliveryAddress = address
        prefs.paymentUserInfo = null
        prefs.paymentDeliveryOption = null
        prefs.paymentPromoCode = ""
        prefs.lastMapState = null

        App.eventBus().addFlag(NoOpEvent.instance)

        // A paid type hands the order to the payment step; otherwise the order counts as done, so
        // a toast is shown before the created event.
        if (paymentType.isPaymentRequired)
            sender.accept(ScreenEvent(OrderPaymentPayload(order)))
        else {
            ScreenToaster.show(App.instance, R.string.delivery_payment_state_paid)
            sender.accept(ScreenEvent(OrderCreatedPayload(order)))
        }

    }


    /**
     * Messages carry the address from preferences when it is known, otherwise the one from the
     * bundle.
     */
    private fun createMessage(resId: Int): ScreenPayload = ScreenPayload(
        Text.string(resId),
        actualDeliveryAddress ?: deliveryAddress,
        deliveryParams
    )

    fun trackAction(action: String) {
        val analytics = App.analytics()
        // Logging runs inside analytics.launch, so the caller does not wait for it.
        analytics.launch { analytics.logAction(eventActionParams, action) }
    }

    companion object {
        val factory: ViewModelFactory = ViewModelFactoryBuilder(1).apply {
            add(DeliveryCheckout::class, ViewModelInitializers(25))
        }.build()
    }
}
