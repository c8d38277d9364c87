/*
 * Places an order from saved checkout parameters and reports the outcome to analytics. On failure
 * it routes by error code; on success it clears stored checkout data and emits a success event.
 * Order fields come from savedState-backed delegates, and construction subscribes a listener to
 * state.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import ru.talvira.api.model.ApiError
import ru.talvira.api.model.ApiOrder
import ru.talvira.app.App
import ru.talvira.app.api.ApiClient
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.utils.ScreenParams
import ru.talvira.app.storage.AppContext as AppPreferences
import unnamed.ServiceLocator as AppServices

class PaymentOrderScreen2(
    stateHolder: CameraStateHolder,
    context: Context,
    bundle: Bundle?,
    screenParams: ScreenParams?
) : CallConfirmScreen(stateHolder, context, bundle, screenParams) {
    /**
     * Restored from savedState slot 0 through the type token; placeOrder reads every order field
     * and the error screen's argument from it.
     */
    val params: TargetScreen.Payment.Params by StoredValue(savedState, ParamsTypeToken(), 0)

    /**
     * Held in savedState slot 6 and passed to createOrder as its promo code argument.
     */
    private val promoCode: String by StoredString(savedState, 6)

    init {
        // The listener receives the state value current at construction time
        val lastState = ValueHolder(0)
        lastState.value = state.value
        FlowObserver.observe(state, ScopeProvider.scopeOf(this), StateListener(1, this, lastState))
    }

    override suspend fun placeOrder() {
        // The cast assumes the sink is mutable; any other type throws ClassCastException before
        // the order is sent.
        val events = eventSink as MutableEventSink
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
        // A null call leaves result and error both null, so analytics records "network failed",
        // the code below is null, and the when falls to its else and opens PaymentError.
        val result = call?.result as ApiOrder?
        val error: ApiError? = call?.error
        if (result != null) {
            AppServices.analytics().trackOrderCreated(eventParams, products, result.orderId, params.isQuickOrder)
        } else if (error != null) {
            AppServices.analytics().trackOrderFailed(eventParams, products, error.code.toString(), params.isQuickOrder)
        } else {
            AppServices.analytics().trackOrderFailed(eventParams, products, "network failed", params.isQuickOrder)
        }
        // Emitted on success and failure alike, before any navigation or event.
        AppServices.signalBus().emit(Signal.UPDATE)
        if (result == null) {
            val code: Int? = call?.error?.code
            // Only a failed order reaches here; unlisted codes, including a null code, open the
            // payment error screen with the same params.
            when (code) {
                801, 802, 803, 804, 805, 806, 807, 808, 809 -> ScreenNavigation.close(this)
                811 -> {
                    // Reads endsAt from the error payload for the restriction notice.
                    val notice = RestrictionNotice(call?.error?.get("endsAt"))
                    events.send(Event(notice))
                }
                812 -> events.send(Event(DeclinedNotice))
                else -> ScreenNavigation.open(this, TargetScreen.PaymentError(params))
            }
        } else {
            // Reset the stored checkout data once the order exists
            val prefs = AppServices.preferences() as AppPreferences
            prefs.setSavedCart(null)
            prefs.setSavedPharmacy(null)
            prefs.setSavedPayment(null)
            prefs.setSavedPromoCode("")
            val analytics = AppServices.analytics()
            analytics.launch(OrderReportTask(analytics, result.orderId, null, 2))
            Toasts.show(App.context, 2131953041)
            // Sent last, after stored data is cleared and the toast is shown.
            events.send(Event(OrderCreatedEvent(result)))
        }
    }

    companion object {
        val factory: ScreenFactory

        init {
            val builder = FactoryBuilder(1)
            // Registers the initializer under this class so the built factory can create this
            // screen.
            builder.addInitializer(PaymentOrderScreen2::class, ScreenInitializer(19))
            factory = builder.build()
        }
    }

}
