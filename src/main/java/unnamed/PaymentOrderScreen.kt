/*
 * Places an order when a code is submitted. It calls the API with the payment params and promo
 * code read from the screen arguments, then reports success or failure to analytics. Afterwards it
 * routes by error code: a retry, a screen event or the payment-error screen. On success it clears
 * the stored selection, shows a toast and emits the created order as an event.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import ru.talvira.api.model.ApiOrder
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.api.ApiClient
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.utils.ScreenParams

class PaymentOrderScreen(
    scope: ScreenScope,
    context: Context,
    saved: Bundle?,
    screenParams: ScreenParams
) : CallScreen(screenParams, context, scope, saved, false) {
    companion object {
        @JvmField
        val screenFactories = FactoryMapBuilder(1).run {
            put(PaymentOrderScreen::class, ScreenCreators(18))
            build()
        }
    }

    /**
     * Both values are read lazily from the screen arguments; the promo code may be null and is
     * passed to the API as is.
     */
    val params: TargetScreen.Payment.Params by ArgumentDelegate(arguments, PaymentParamsFactory(), 0)
    private val promoCode: String? by TypedArgumentDelegate(arguments, 6)

    init {
        initialize()
    }

    override suspend fun submitCode(code: String?): Unit {
        val events = this.events as EventSink
        val products = params.products
        val api: ApiClient = AppServices.api()
        val call = api.createOrder(
            params.pharmacyId,
            products,
            params.isQuickOrder,
            true,
            params.isPartialPickup,
            params.pharmacyNetworkId,
            promoCode,
            null
        )
        // A null call leaves both result and error null, which takes the "network failed" branch
        // below.
        val result = call?.result as ApiOrder?
        val error = call?.error

        if (result != null) {
            AppServices.analytics().submitOrderInfo(
                baseEventType,
                products,
                result.orderId,
                params.isQuickOrder
            )
        } else if (error != null) {
            AppServices.analytics().submitOrderError(
                baseEventType,
                products,
                error.code.toString(),
                params.isQuickOrder
            )
        } else {
            AppServices.analytics().submitOrderError(
                baseEventType,
                products,
                "network failed",
                params.isQuickOrder
            )
        }
        // This event is tracked after every outcome, success or failure.
        AppServices.dispatcher().track(DispatchEvent.NoOpEvent)

        if (result == null) {
            // Codes 801 to 809 retry, 811 sends the error's endsAt value and 812 reports a product
            // out of stock. Any other code, or a null call whose code is null, leads to the
            // payment-error screen with the same params.
            when (call?.error?.code) {
                801, 802, 803, 804, 805, 806, 807, 808, 809 -> retryLastScreen()
                811 -> events.send(ScreenEvent(EndsAtInfo(call?.error?.get("endsAt"))))
                812 -> events.send(ScreenEvent(OrderError.ProductIsOut))
                else -> goTo(TargetScreen.PaymentError(params))
            }
        } else {
            // The order is placed, so the stored cart selection is reset
            val preferences = AppServices.preferences() as AppPreferences
            preferences.setPharmacyId(null)
            preferences.setKitProducts(null)
            preferences.setPharmacyNetworkIds(null)
            preferences.setPromoCode("")
            val analytics = AppServices.analytics()
            // The order id is passed to a separate analytics task, in addition to the
            // submitOrderInfo call above.
            analytics.launchTask(OrderAnalyticsTask(analytics, result.orderId, null, 2))
            Toaster.show(App.instance, R.string.toast_kit_added, arrayOf<Any>(), 12)
            // The toast is shown before the event that carries the created order is sent.
            events.send(ScreenEvent(OrderCreatedPayload(result)))
        }
    }
}
